package cn.belmeria.commons.basic.exception;

/**
 * Internal Server Exception(500).
 *
 */
@SuppressWarnings("WeakerAccess")
public class InternalServerException extends CommonsScopeException {

    /**
     * Mirrors HTTP 500, but the value lies outside the 100000 range that the parent falls back to.
     */
    public static final int ERROR_CODE = 500;

    private static final long serialVersionUID = 2527273700297842369L;

    /**
     * Construct a new <code>InternalServerException</code> instance.
     *
     * @param message exception message
     */
    public InternalServerException(String message) {
        this(ERROR_CODE, message, null, null);
    }

    /**
     * Construct a new <code>InternalServerException</code> instance.
     *
     * @param message exception message
     * @param ex      root caused exception
     */
    public InternalServerException(String message, Throwable ex) {
        this(ERROR_CODE, message, null, ex);
    }

    /**
     * Construct a new <code>InternalServerException</code> instance.
     *
     * @param message exception message
     * @param data    exception data
     */
    public InternalServerException(String message, Object data) {
        this(ERROR_CODE, message, data, null);
    }

    /**
     * Construct a new <code>InternalServerException</code> instance.
     *
     * @param message exception message
     * @param data    exception data
     * @param ex      root cause exception
     */
    public InternalServerException(String message, Object data, Throwable ex) {
        this(ERROR_CODE, message, data, ex);
    }

    /**
     * A code of 0 yields 100000, not 500. Other codes, including HTTP-style ones, are kept.
     */
    public InternalServerException(int code, String message, Object data, Throwable cause) {
        super(code, message, data, cause);
    }

}
