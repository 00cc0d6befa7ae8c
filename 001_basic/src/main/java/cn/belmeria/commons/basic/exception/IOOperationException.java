package cn.belmeria.commons.basic.exception;

public class IOOperationException extends CommonsScopeException {

    /**
     * Private, unlike the public ERROR_CODE of the sibling exceptions, so callers cannot read
     * 100103 from here.
     */
    private static final int ERROR_CODE = 100103;

    private static final long serialVersionUID = -2992743974644497341L;

    /**
     * Construct a new <code>IOOperationException</code> instance.
     *
     * @param message exception message
     */
    public IOOperationException(String message) {
        this(ERROR_CODE, message, null, null);
    }

    /**
     * Construct a new <code>IOOperationException</code> instance.
     *
     * @param message exception message
     * @param ex      root caused exception
     */
    public IOOperationException(String message, Throwable ex) {
        this(ERROR_CODE, message, null, ex);
    }

    /**
     * Construct a new <code>IOOperationException</code> instance.
     *
     * @param message exception message
     * @param data    exception data
     */
    public IOOperationException(String message, Object data) {
        this(ERROR_CODE, message, data, null);
    }

    /**
     * Construct a new <code>IOOperationException</code> instance.
     *
     * @param message exception message
     * @param data    exception data
     * @param ex      root caused exception
     */
    public IOOperationException(String message, Object data, Throwable ex) {
        this(ERROR_CODE, message, data, ex);
    }

    /**
     * The only way to report a code other than 100103. Code 0 becomes 100000 through
     * CommonsScopeException.
     */
    public IOOperationException(int code, String message, Object data, Throwable cause) {
        super(code, message, data, cause);
    }
}
