/*
 * Request header names as string constants, covering the token, version and request id, standard
 * HTTP headers, and a role selection header.
 */
package cn.belmeria.commons.basic.constant;

public final class HeaderConstant {

    /**
     * TOKEN, OAUTH and UPGRADE_INSECURE_REQUESTS are lowercase while the rest are title case, so
     * exact-match lookups must use these strings as written.
     */
    public static final String TOKEN = "token";
    public static final String VERSION = "Version";
    public static final String REQUEST_ID = "Request-Id";

    public static final String OAUTH = "oauth";
    public static final String ACCEPT = "Accept";
    public static final String REFERER = "Referer";
    public static final String HOST = "Host";

    public static final String CACHE_CONTROL = "Cache-Control";
    public static final String UPGRADE_INSECURE_REQUESTS = "upgrade-insecure-requests";
    public static final String USER_AGENT = "User-Agent";
    public static final String ACCEPT_ENCODING = "Accept-Encoding";
    public static final String ACCEPT_LANGUAGE = "Accept-Language";
    public static final String COOKIE = "Cookie";
    public static final String CONNECTION = "Connection";
    public static final String CONTENT_TYPE = "Content-Type";

    /**
     * 针对登录时选择角色判断
     */
    public static final String ROLE_CODE = "Role-Code";

}
