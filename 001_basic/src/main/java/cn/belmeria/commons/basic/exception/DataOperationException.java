package cn.belmeria.commons.basic.exception;

public class DataOperationException extends CommonsScopeException {

    /**
     * Inside the 100000 commons range, next to DataValidationException (100101) and
     * IOOperationException (100103).
     */
    public static final int ERROR_CODE = 100102;

    private static final long serialVersionUID = -3988568696808209358L;

    /**
     * Construct a new <code>DataOperationException</code> instance.
     *
     * @param message exception message
     */
    public DataOperationException(String message) {
        this(ERROR_CODE, message, null, null);
    }

    /**
     * Construct a new <code>DataOperationException</code> instance.
     *
     * @param message exception message
     * @param ex      root caused exception
     */
    public DataOperationException(String message, Throwable ex) {
        this(ERROR_CODE, message, null, ex);
    }

    /**
     * Construct a new <code>DataOperationException</code> instance.
     *
     * @param message exception message
     * @param data    exception data
     */
    public DataOperationException(String message, Object data) {
        this(ERROR_CODE, message, data, null);
    }

    /**
     * Construct a new <code>DataOperationException</code> instance.
     *
     * @param message exception message
     * @param data    exception data
     * @param ex      root caused exception
     */
    public DataOperationException(String message, Object data, Throwable ex) {
        this(ERROR_CODE, message, data, ex);
    }

    /**
     * The only constructor that can report a code other than 100102. A code of 0 still becomes
     * 100000, and any other code is kept.
     */
    public DataOperationException(int code, String message, Object data, Throwable cause) {
        super(code, message, data, cause);
    }
}
