/*
 * Checked exception for the application scope whose error code defaults to 300800. Every
 * constructor ends in the four-argument one, which replaces an error code of 0 with that default
 * and passes code, message, data and cause to the base class.
 */
package cn.belmeria.commons.basic.exception.checked;

/**
 * <p>
 * Title: AppsScopeCheckedException.java
 * </p>
 *
 * @type: AppsScopeCheckedException
 * @desc: 应用中的异常，输出前端的可以是这里扩展
 */
public class AppsScopeCheckedException extends BaseCheckedException {

    private static final long serialVersionUID = 6094987419637895406L;

    private static final int DEFAULT_ERROR_CODE = 300800;

    public AppsScopeCheckedException(String errorMessage) {
        this(DEFAULT_ERROR_CODE, errorMessage, null, null);
    }

    public AppsScopeCheckedException(int errorCode, String errorMessage) {
        this(errorCode, errorMessage, null, null);
    }

    public AppsScopeCheckedException(int errorCode, String errorMessage, Throwable cause) {
        this(errorCode, errorMessage, null, cause);
    }

    public AppsScopeCheckedException(int errorCode, String errorMessage, Object errorData, Throwable cause) {
        // A 0 code means no code was given, so new AppsScopeCheckedException(0, "x").getCode()
        // returns 300800.
        super(errorCode == 0 ? DEFAULT_ERROR_CODE : errorCode, errorMessage, errorData, cause);
    }
}
