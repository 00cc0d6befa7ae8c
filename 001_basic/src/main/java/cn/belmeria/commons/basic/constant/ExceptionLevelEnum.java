/*
 * Four severity levels for exceptions, from user-continuable notices to internal server errors.
 */
package cn.belmeria.commons.basic.constant;

public enum ExceptionLevelEnum {
    /**
     * 提示：用户可继续操作
     */
    INFO,
    /**
     * 开发、测试或预上线环境下可输出作为维护信息
     */
    DEBUG,
    /**
     * 警告：客户端调用存在错误（bad request）
     */
    WARN,
    /**
     * 错误：服务器内部异常等
     */
    ERROR
}
