/*
 * Runtime exception for the pros scope, with 400000 as the default code.
 */
package cn.belmeria.commons.basic.exception;

/**
 * Pros-Scoped Exception.
 *
 */
public class ProsScopeException extends BaseRuntimeException {

    private static final long serialVersionUID = -1934529481636644720L;

    private static final int DEFAULT_ERROR_CODE = 400000;

    public ProsScopeException(String message) {
        this(DEFAULT_ERROR_CODE, message, null, null);
    }

    public ProsScopeException(int code, String message) {
        this(code, message, null, null);
    }

    public ProsScopeException(int code, String message, Throwable cause) {
        this(code, message, null, cause);
    }

    public ProsScopeException(int code, String message, Object data, Throwable cause) {
        // Zero maps to 400000, so new ProsScopeException(0, "x") reports 400000. The other
        // constructors delegate here with null data or cause.
        super(code == 0 ? DEFAULT_ERROR_CODE : code, message, data, cause);
    }
}
