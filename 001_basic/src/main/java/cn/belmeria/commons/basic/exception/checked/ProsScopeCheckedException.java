/*
 * Checked exception for the project scope whose error code defaults to 400800. Every constructor
 * ends in the four-argument one, which replaces an error code of 0 with that default before
 * passing code, message, data and cause to the base class.
 */
package cn.belmeria.commons.basic.exception.checked;

/**
 * <p>
 * Title: ProsScopeCheckedException.java
 * </p>
 *
 * @type: ProsScopeCheckedException
 * @desc: 项目中的异常，输出前端的可以是这里扩展
 */
public class ProsScopeCheckedException extends BaseCheckedException {

    private static final long serialVersionUID = 544880015927258575L;

    private static final int DEFAULT_ERROR_CODE = 400800;

    public ProsScopeCheckedException(String errorMessage) {
        this(DEFAULT_ERROR_CODE, errorMessage, null, null);
    }

    public ProsScopeCheckedException(int errorCode, String errorMessage) {
        this(errorCode, errorMessage, null, null);
    }

    public ProsScopeCheckedException(int errorCode, String errorMessage, Throwable cause) {
        this(errorCode, errorMessage, null, cause);
    }

    public ProsScopeCheckedException(int errorCode, String errorMessage, Object errorData, Throwable cause) {
        // Passing 0, as in new ProsScopeCheckedException(0, "x"), stores 400800.
        super(errorCode == 0 ? DEFAULT_ERROR_CODE : errorCode, errorMessage, errorData, cause);
    }
}
