package cn.belmeria.commons.basic.exception;

/**
 * Implemented by BaseRuntimeException. TokenExpiredException is a checked exception outside this
 * hierarchy.
 */
public interface ExceptionDetailMessage {

    /**
     * get exception code
     *
     * @return exception code
     */
    int getCode();

    /**
     * get exception message
     *
     * @return exception message
     */
    String getMessage();

    /**
     * get exception data
     *
     * @return exception data
     */
    Object getData();
}
