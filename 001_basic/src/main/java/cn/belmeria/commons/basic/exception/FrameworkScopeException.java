/*
 * Runtime exception for the framework scope, with 200000 as the default code.
 */
package cn.belmeria.commons.basic.exception;

/**
 * Framework-Scoped Exception.
 *
 */
public class FrameworkScopeException extends BaseRuntimeException {

    private static final long serialVersionUID = -9115700717451222566L;

    private static final int DEFAULT_ERROR_CODE = 200000;

    public FrameworkScopeException(String message) {
        this(DEFAULT_ERROR_CODE, message, null, null);
    }

    public FrameworkScopeException(int code, String message) {
        this(code, message, null, null);
    }

    public FrameworkScopeException(int code, String message, Throwable cause) {
        this(code, message, null, cause);
    }

    public FrameworkScopeException(int code, String message, Object data, Throwable cause) {
        // Zero maps to 200000, so new FrameworkScopeException(0, "x") reports 200000. Every other
        // constructor delegates here with null data or cause.
        super(code == 0 ? DEFAULT_ERROR_CODE : code, message, data, cause);
    }
}
