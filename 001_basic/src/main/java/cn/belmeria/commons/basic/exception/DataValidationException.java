package cn.belmeria.commons.basic.exception;

/**
 * Data Validation Exception.
 *
 */
@SuppressWarnings("WeakerAccess")
public class DataValidationException extends CommonsScopeException {

    /**
     * RequestContext throws this for blank input and attribute keys, with the rejected value as
     * data.
     */
    public static final int ERROR_CODE = 100101;

    private static final long serialVersionUID = 1145834005568763453L;

    /**
     * Construct a new <code>DataValidationException</code> instance.
     *
     * @param message exception message
     */
    public DataValidationException(String message) {
        this(ERROR_CODE, message, null, null);
    }

    /**
     * Construct a new <code>DataValidationException</code> instance.
     *
     * @param message exception message
     * @param ex      root caused exception
     */
    public DataValidationException(String message, Throwable ex) {
        this(ERROR_CODE, message, null, ex);
    }

    /**
     * Construct a new <code>DataValidationException</code> instance.
     *
     * @param message exception message
     * @param data    exception data
     */
    public DataValidationException(String message, Object data) {
        this(ERROR_CODE, message, data, null);
    }

    /**
     * The only overload that takes a code without data or cause. Code 0 becomes 100000.
     */
    public DataValidationException(int code, String message) {
        this(code, message, null, null);
    }

    /**
     * Construct a new <code>DataValidationException</code> instance.
     *
     * @param message exception message
     * @param data    exception data
     * @param ex      root cause exception
     */
    public DataValidationException(String message, Object data, Throwable ex) {
        this(ERROR_CODE, message, data, ex);
    }

    /**
     * An explicit code replaces 100101 entirely, and 0 becomes 100000.
     */
    public DataValidationException(int code, String message, Object data, Throwable cause) {
        super(code, message, data, cause);
    }
}
