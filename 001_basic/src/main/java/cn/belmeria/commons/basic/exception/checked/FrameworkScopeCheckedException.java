/*
 * Checked exception for the framework scope whose error code defaults to 200800. Every constructor
 * ends in the four-argument one, which replaces an error code of 0 with that default before
 * passing code, message, data and cause to the base class.
 */
package cn.belmeria.commons.basic.exception.checked;

/**
 * <p>
 * Title: FrameworkScopeCheckedException.java
 * </p>
 *
 * @type: FrameworkScopeCheckedException
 * @desc: 包中的异常，输出前端的可以是这里扩展
 */
public class FrameworkScopeCheckedException extends BaseCheckedException {

    private static final long serialVersionUID = 4173448598020275116L;

    private static final int DEFAULT_ERROR_CODE = 200800;

    public FrameworkScopeCheckedException(String errorMessage) {
        this(DEFAULT_ERROR_CODE, errorMessage, null, null);
    }

    public FrameworkScopeCheckedException(int errorCode, String errorMessage) {
        this(errorCode, errorMessage, null, null);
    }

    public FrameworkScopeCheckedException(int errorCode, String errorMessage, Throwable cause) {
        this(errorCode, errorMessage, null, cause);
    }

    public FrameworkScopeCheckedException(int errorCode, String errorMessage, Object errorData, Throwable cause) {
        // Passing 0, as in new FrameworkScopeCheckedException(0, "x"), stores 200800 rather than
        // 0.
        super(errorCode == 0 ? DEFAULT_ERROR_CODE : errorCode, errorMessage, errorData, cause);
    }
}
