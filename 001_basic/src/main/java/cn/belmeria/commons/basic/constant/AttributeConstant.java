/*
 * Shared attribute key names for certificate content and version.
 */
package cn.belmeria.commons.basic.constant;

public final class AttributeConstant {

    /**
     * 证书解析内容
     */
    public static final String CERTIFICATE   = "cert";

    public static final String VERSION = "version";
}
