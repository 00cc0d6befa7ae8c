/*
 * Runtime exception for the apps scope, with 300000 as the default code.
 */
package cn.belmeria.commons.basic.exception;

/**
 * Apps-Scoped Exception.
 *
 */
public class AppsScopeException extends BaseRuntimeException {

    private static final long serialVersionUID = 7815220804808347562L;

    private static final int DEFAULT_ERROR_CODE = 300000;

    public AppsScopeException(String message) {
        this(DEFAULT_ERROR_CODE, message, null, null);
    }

    public AppsScopeException(int code, String message) {
        this(code, message, null, null);
    }

    public AppsScopeException(int code, String message, Throwable cause) {
        this(code, message, null, cause);
    }

    public AppsScopeException(int code, String message, Object data, Throwable cause) {
        // A code of 0 becomes 300000, so new AppsScopeException(0, "x") reports 300000. The other
        // constructors delegate here with null data or cause.
        super(code == 0 ? DEFAULT_ERROR_CODE : code, message, data, cause);
    }
}
