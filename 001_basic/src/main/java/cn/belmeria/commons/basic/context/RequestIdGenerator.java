/*
 * Single-method contract for producing a unique long request id.
 */
package cn.belmeria.commons.basic.context;

public interface RequestIdGenerator {

    /**
     * 生成一个long类型的唯一id值
     */
    long generate();
}
