/*
 * Abstract base for the runtime exceptions here, adding an integer code and a data object of any
 * type to the message and cause. Both are exposed through ExceptionDetailMessage, whose getMessage
 * is supplied by RuntimeException.
 */
package cn.belmeria.commons.basic.exception;

/**
 * 框架或应用级别的运行时异常基类
 *
 */
public abstract class BaseRuntimeException extends RuntimeException implements ExceptionDetailMessage {

    private static final long serialVersionUID = 5692243177785821696L;

    /**
     * message code
     */
    private int errorCode;

    /**
     * 数据载体，根据实际需求携带对应的数据，可以使任意对象类型，包括集合引用
     */
    private Object errorData;

    public BaseRuntimeException(int code, String message) {
        this(code, message, null, null);
    }

    public BaseRuntimeException(int code, String message, Throwable cause) {
        this(code, message, null, cause);
    }

    /**
     * Stores the code exactly as given; replacing 0 with a default is left to the scope
     * subclasses.
     */
    public BaseRuntimeException(int code, String message, Object data, Throwable cause) {
        super(message, cause);
        this.errorCode = code;
        this.errorData = data;
    }

    @Override
    public int getCode() {
        return this.errorCode;
    }

    @Override
    public Object getData() {
        return errorData;
    }
}
