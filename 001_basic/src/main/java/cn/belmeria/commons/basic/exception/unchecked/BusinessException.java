/*
 * Unchecked business exception with an int error code, defaulting to 400, and an optional data
 * payload. It extends HystrixBadRequestException. When one is thrown inside a Hystrix command,
 * Hystrix rethrows it to the caller without counting it as a failure for the circuit breaker and
 * without calling the fallback. All constructors end in the four-argument one.
 */
package cn.belmeria.commons.basic.exception.unchecked;

import cn.belmeria.commons.basic.exception.ExceptionDetailMessage;

import com.netflix.hystrix.exception.HystrixBadRequestException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Title: BusinessException.java
 * </p>
 *
 * @type: BusinessException
 * @desc: 通用业务异常。
 */
public class BusinessException extends HystrixBadRequestException implements ExceptionDetailMessage {

    private static final Logger log = LoggerFactory.getLogger(BusinessException.class);

    private static final long serialVersionUID = 2957623566283584902L;

    private static final int DEFAULT_ERROR_CODE = 400;

    private int errorCode;
    private Object errorData;

    public BusinessException(String errorMessage) {
        this(DEFAULT_ERROR_CODE, errorMessage, null, null);
    }

    /**
     * Reuses the cause's message as this exception's message, so the cause must not be null
     * because getMessage is called on it first.
     */
    public BusinessException(Throwable cause) {
        this(DEFAULT_ERROR_CODE, cause.getMessage(), cause);
    }

    public BusinessException(int errorCode, String errorMessage) {
        this(errorCode, errorMessage, null, null);
    }

    public BusinessException(int errorCode, String errorMessage, Throwable cause) {
        this(errorCode, errorMessage, null, cause);
    }

    public BusinessException(int errorCode, String errorMessage, Object errorData, Throwable cause) {
        super(errorMessage, cause);
        // A code of 0 becomes 400, so new BusinessException(0, "x").getCode() returns 400.
        this.errorCode = (errorCode == 0 ? DEFAULT_ERROR_CODE : errorCode);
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
