/*
 * Base runtime exception for the commons scope, with 100000 as the default code for it and its
 * subclasses.
 */
package cn.belmeria.commons.basic.exception;

/**
 * Commons-Scoped Exception.
 *
 */
public class CommonsScopeException extends BaseRuntimeException {

    private static final long serialVersionUID = 3774774128323800000L;

    private static final int DEFAULT_ERROR_CODE = 100000;

    public CommonsScopeException(String message) {
        this(DEFAULT_ERROR_CODE, message, null, null);
    }

    public CommonsScopeException(int code, String message) {
        this(code, message, null, null);
    }

    public CommonsScopeException(int code, String message, Throwable cause) {
        this(code, message, null, cause);
    }

    public CommonsScopeException(int code, String message, Object data, Throwable cause) {
        // Zero maps to 100000, so subclasses such as BadRequestException fall back to it when
        // passed 0. Any other code, negatives included, is kept.
        super(code == 0 ? DEFAULT_ERROR_CODE : code, message, data, cause);
    }
}
