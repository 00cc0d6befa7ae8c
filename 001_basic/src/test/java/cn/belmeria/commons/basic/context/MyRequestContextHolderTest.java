/*
 * Exercises the thread-bound request context. createContext binds the app id, token and headers to
 * the current thread, and the static getters read them back. After remove, getContext answers a
 * placeholder with application id -1 and empty strings. The tests also fix the validation codes
 * for blank context keys.
 */
package cn.belmeria.commons.basic.context;

import cn.belmeria.commons.basic.constant.HeaderConstant;
import cn.belmeria.commons.basic.exception.DataValidationException;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

public class MyRequestContextHolderTest {

    @After
    public void tearDown() {
        // Each test unbinds its context, so a runner thread that is reused does not carry one
        // test's caller into the next.
        MyRequestContextHolder.remove();
    }

    @Test
    public void boundContextAnswersCallerAndPlaceholderAnswersEmpty() {
        TokenInfo tokenInfo = new TokenInfo();
        tokenInfo.setAccountId("account-1");
        tokenInfo.setUserId("user-1");
        HeaderWrapper headers = new HeaderWrapper();
        headers.getOthers().put(HeaderConstant.ROLE_CODE, Collections.singletonList("JYY"));

        // The request id passed is 0L, yet the context's id is nonzero, so the holder supplies an
        // id when given zero.
        RequestContext context = MyRequestContextHolder.createContext(7, 0L, "s1", tokenInfo, headers);

        assertNotEquals(0L, context.getRequestId().longValue());
        assertEquals("account-1", MyRequestContextHolder.getAccountId());
        assertEquals("user-1", MyRequestContextHolder.getUserId());
        assertEquals("JYY", MyRequestContextHolder.getRoleCode());

        MyRequestContextHolder.remove();
        // Once the context is removed, the placeholder answers empty strings rather than null.
        assertEquals(-1, MyRequestContextHolder.getContext().getApplicationId().intValue());
        assertEquals("", MyRequestContextHolder.getAccountId());
        assertEquals("", MyRequestContextHolder.getUserId());
        assertEquals("", MyRequestContextHolder.getRoleCode());
    }

    @Test(expected = IllegalArgumentException.class)
    public void appIdZeroIsRefused() {
        // Application id 0 is refused even though the token and headers are valid.
        MyRequestContextHolder.createContext(0, 1L, "s1", new TokenInfo(), new HeaderWrapper());
    }

    @Test
    public void blankKeysAreRefused() {
        // No createContext call is made here, so key validation also applies to the placeholder
        // context.
        RequestContext context = MyRequestContextHolder.getContext();
        try {
            context.putInputValue(" ", "v1");
            fail();
        } catch (DataValidationException e) {
            // A blank key and a null key both raise DataValidationException with code 100101,
            // carrying the rejected value as data.
            assertEquals(100101, e.getCode());
            assertEquals("v1", e.getData());
        }
        try {
            context.setAttribute(null, "v2");
            fail();
        } catch (DataValidationException e) {
            assertEquals(100101, e.getCode());
            assertEquals("v2", e.getData());
        }
    }
}
