package cn.belmeria.commons.basic.exception;

/**
 * Token过期, 未在规定时间内刷新异常.
 */
public class TokenExpiredException extends Exception {
}
