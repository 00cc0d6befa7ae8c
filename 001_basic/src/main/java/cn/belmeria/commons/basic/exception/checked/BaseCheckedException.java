/*
 * Abstract checked exception that carries an int error code and an optional data payload beside
 * the message and cause. Both shorter constructors delegate to the four-argument one, which hands
 * message and cause to Exception and stores code and data as given. getCode and getData read them
 * back.
 */
package cn.belmeria.commons.basic.exception.checked;

import cn.belmeria.commons.basic.exception.ExceptionDetailMessage;

public abstract class BaseCheckedException extends Exception implements ExceptionDetailMessage {

    private static final long serialVersionUID = -8282873706042139113L;

    private int errorCode;
    private Object errorData;

    public BaseCheckedException(int errorCode, String errorMessage) {
        this(errorCode, errorMessage, null, null);
    }

    public BaseCheckedException(int errorCode, String errorMessage, Throwable cause) {
        this(errorCode, errorMessage, null, cause);
    }

    public BaseCheckedException(int errorCode, String errorMessage, Object errorData, Throwable cause) {
        // No default replaces a 0 code here, so each subclass applies its own default before
        // calling this constructor.
        super(errorMessage, cause);
        this.errorCode = errorCode;
        this.errorData = errorData;
    }

    public int getCode() {
        return errorCode;
    }

    /**
     * 出错时返回给前端的数据
     *
     * @return
     */
    public Object getData() {
        return errorData;
    }


}
