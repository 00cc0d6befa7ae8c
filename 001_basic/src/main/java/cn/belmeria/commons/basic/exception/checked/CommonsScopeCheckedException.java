/*
 * Checked exception for the commons scope whose error code defaults to 100800. Every constructor
 * ends in the four-argument one, which replaces an error code of 0 with that default before
 * passing code, message, data and cause to the base class.
 */
package cn.belmeria.commons.basic.exception.checked;

/**
 * <p>
 * Title: CommonsScopeCheckedException.java
 * </p>
 *
 * @type: CommonsScopeCheckedException
 * @desc: 基础服务中的异常，输出前端的可以是这里扩展
 */
public class CommonsScopeCheckedException extends BaseCheckedException {

    private static final long serialVersionUID = -6690370727016095839L;

    private static final int DEFAULT_ERROR_CODE = 100800;

    public CommonsScopeCheckedException(String errorMessage) {
        this(DEFAULT_ERROR_CODE, errorMessage, null, null);
    }

    public CommonsScopeCheckedException(int errorCode, String errorMessage) {
        this(errorCode, errorMessage, null, null);
    }

    public CommonsScopeCheckedException(int errorCode, String errorMessage, Throwable cause) {
        this(errorCode, errorMessage, null, cause);
    }

    public CommonsScopeCheckedException(int errorCode, String errorMessage, Object errorData, Throwable cause) {
        // Passing 0, as in new CommonsScopeCheckedException(0, "x"), stores 100800 rather than 0.
        super(errorCode == 0 ? DEFAULT_ERROR_CODE : errorCode, errorMessage, errorData, cause);
    }
}
