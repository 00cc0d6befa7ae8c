/*
 * Role constants for an app, each holding a level (0 none, 1 city, 2 district or county, 3 school
 * per the inline comments), a short code and a display name. A static lookup maps a level and code
 * pair back to its constant.
 */
package cn.belmeria.commons.basic.constant;

public enum AppRoleConstant {

    NONE(0, "NONE", "无任何角色"),
    // 市级角色有3个：成绩管理员,教研员，教育局领导
    SJ_CJGLY(1, "CJGLY", "市级成绩管理员"),
    SJ_JYY(1, "JYY", "市级教研员"),
    SJ_JYJLD(1, "JYJLD", "市级教育局领导"),
    // 区县角色有3个：教育局领导、成绩管理员、教研员
    QX_JYJLD(2, "JYJLD", "区县教育局领导"),
    QX_CJGLY(2, "CJGLY", "区县成绩管理员"),
    QX_JYY(2, "JYY", "区县教研员"),
    // 学校角色有5个：学校成管、学校领导、学校年级主任、学校学科组长、学校老师
    XX_XXCJGLY(3, "XXCJGLY", "学校成绩管理员"),
    XX_XXLD(3, "XXLD", "学校领导"),
    XX_NJZR(3, "NJZR", "学校年级主任"),
    XX_XKZZ(3, "XKZZ", "学校学科组长"),
    XX_XXLS(3, "XXLS", "学校老师");

    private final int level;
    private final String code;
    private final String name;

    AppRoleConstant(final int level, final String code, final String name) {
        this.level = level;
        this.code = code;
        this.name = name;
    }

    /**
     * Codes repeat across levels (CJGLY, JYY and JYJLD appear at both 1 and 2), so both keys are
     * needed. The scan runs in declaration order and returns the first match: (2, "JYY") gives
     * QX_JYY, while (1, "XXLS") throws. A null code throws NullPointerException from code.equals.
     */
    public static AppRoleConstant valueOf(int level, String code) throws IllegalArgumentException {
        for (AppRoleConstant role : values()) {
            if (role.level == level && code.equals(role.code)) {
                return role;
            }
        }
        throw new IllegalArgumentException("No matching constant for [" + level + "," + code + "]");
    }

    public int getLevel() {
        return this.level;
    }

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }
}
