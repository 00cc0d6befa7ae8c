/*
 * Profile names for the dev, test, beta and release environments, kept as string constants for
 * comparison.
 */
package cn.belmeria.commons.basic.constant;

public final class GlobalConstant {

    public static final String PLATFORM_PROFILE_DEV      = "dev";
    public static final String PLATFORM_PROFILE_TEST     = "test";
    public static final String PLATFORM_PROFILE_BETA     = "beta";
    public static final String PLATFORM_PROFILE_RELEASE  = "release";
}
