/*
 * Bad request exception in the commons scope, using code 400 when no code is given.
 */
package cn.belmeria.commons.basic.exception;

public class BadRequestException extends CommonsScopeException {

    public static final int ERROR_CODE = 400;

    private static final long serialVersionUID = 1690624130527369260L;

    /**
     * The code-taking constructors pass through to CommonsScopeException, where 0 becomes 100000,
     * not 400.
     */
    public BadRequestException(int code, String message) {
        super(code, message);
    }

    public BadRequestException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    /**
     * The message-only forms pass ERROR_CODE 400 through the four-argument constructor.
     */
    public BadRequestException(String message) {
        this(ERROR_CODE, message, null, null);
    }

    public BadRequestException(String message, Throwable ex) {
        this(ERROR_CODE, message, null, ex);
    }

    public BadRequestException(String message, Object data) {
        this(ERROR_CODE, message, data, null);
    }

    public BadRequestException(String message, Object data, Throwable ex) {
        this(ERROR_CODE, message, data, ex);
    }

    public BadRequestException(int code, String message, Object data, Throwable cause) {
        super(code, message, data, cause);
    }
}
