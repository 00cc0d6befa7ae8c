/*
 * Keys naming client applications, user types and device platforms, with NONE as the fallback when
 * no role matches.
 */
package cn.belmeria.commons.basic.context;

/**
 * 项目关键用词定义，用于统一不同出处的同词异义问题，根据不同的实际业务定义不同的词
 *
 */
public enum SxwConstant {

    WEB,
    SXT,
    XWKT,
    XWKW,
    MDM,
    MANAGER,

    STUDENT,
    TEACHER,
    PARENTS,

    IOS,
    ANDROID,
    PAD,
    PC,
    H5,

    /**
     * 默认的角色标识，当匹配用户角色找不到用户的角色时返回此值，此项主要用于登录后不知道身份的情况下的跳转
     */
    NONE;
}
