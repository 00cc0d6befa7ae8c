/*
 * Checks that AppRoleConstant.valueOf needs both level and code. The same code "JYY" gives
 * different roles at levels 1 and 2, and an unmatched pair throws IllegalArgumentException.
 */
package cn.belmeria.commons.basic.constant;

import org.junit.Test;

import static org.junit.Assert.assertSame;

public class AppRoleConstantTest {

    @Test
    public void levelAndCodeTogetherNameTheRole() {
        assertSame(AppRoleConstant.SJ_JYY, AppRoleConstant.valueOf(1, "JYY"));
        assertSame(AppRoleConstant.QX_JYY, AppRoleConstant.valueOf(2, "JYY"));
        assertSame(AppRoleConstant.NONE, AppRoleConstant.valueOf(0, "NONE"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownPairIsRefused() {
        AppRoleConstant.valueOf(3, "JYY");
    }
}
