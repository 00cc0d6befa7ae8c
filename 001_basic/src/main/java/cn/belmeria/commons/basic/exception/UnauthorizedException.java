package cn.belmeria.commons.basic.exception;

/**
 * Unauthorized Exception(401).
 *
 */
@SuppressWarnings("WeakerAccess")
public class UnauthorizedException extends CommonsScopeException {

    /**
     * Used by every constructor except the explicit-code one, which can change it.
     */
    public static final int ERROR_CODE = 401;

    private static final long serialVersionUID = -5258993851974936808L;

    /**
     * Construct a new <code>UnauthorizedException</code> instance.
     *
     * @param message exception message
     */
    public UnauthorizedException(String message) {
        this(ERROR_CODE, message, null, null);
    }

    /**
     * Construct a new <code>UnauthorizedException</code> instance.
     *
     * @param message exception message
     * @param ex      root caused exception
     */
    public UnauthorizedException(String message, Throwable ex) {
        this(ERROR_CODE, message, null, ex);
    }

    /**
     * Construct a new <code>UnauthorizedException</code> instance.
     *
     * @param message exception message
     * @param data    exception data
     */
    public UnauthorizedException(String message, Object data) {
        this(ERROR_CODE, message, data, null);
    }

    /**
     * Construct a new <code>UnauthorizedException</code> instance.
     *
     * @param message exception message
     * @param data    exception data
     * @param ex      root caused exception
     */
    public UnauthorizedException(String message, Object data, Throwable ex) {
        this(ERROR_CODE, message, data, ex);
    }

    /**
     * A code of 0 becomes 100000 through CommonsScopeException, not 401.
     */
    public UnauthorizedException(int code, String message, Object data, Throwable cause) {
        super(code, message, data, cause);
    }

}
