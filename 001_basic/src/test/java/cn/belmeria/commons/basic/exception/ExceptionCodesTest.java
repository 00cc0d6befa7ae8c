/*
 * Fixes the numeric codes of the exception hierarchy. Each scope exception falls back to its scope
 * base when given no code or 0: 100000, 200000, 300000 and 400000 for Commons, Framework, Apps and
 * Pros. Each checked variant sits 800 above the unchecked base of its scope, so Commons checked is
 * 100800. The named exceptions carry fixed codes together with message, data and cause.
 */
package cn.belmeria.commons.basic.exception;

import cn.belmeria.commons.basic.exception.checked.AppsScopeCheckedException;
import cn.belmeria.commons.basic.exception.checked.CommonsScopeCheckedException;
import cn.belmeria.commons.basic.exception.checked.FrameworkScopeCheckedException;
import cn.belmeria.commons.basic.exception.checked.ProsScopeCheckedException;
import cn.belmeria.commons.basic.exception.unchecked.BusinessException;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class ExceptionCodesTest {

    /**
     * This takes the shared ExceptionDetailMessage type, so checked and unchecked exceptions go
     * through one assertion.
     */
    private static void assertCode(int expected, ExceptionDetailMessage exception) {
        assertEquals(expected, exception.getCode());
    }

    @Test
    public void scopesDefaultWhenGivenNoCodeOrZero() {
        assertCode(100000, new CommonsScopeException("m"));
        assertCode(100000, new CommonsScopeException(0, "m"));
        assertCode(200000, new FrameworkScopeException("m"));
        assertCode(200000, new FrameworkScopeException(0, "m"));
        assertCode(300000, new AppsScopeException("m"));
        assertCode(300000, new AppsScopeException(0, "m"));
        assertCode(400000, new ProsScopeException("m"));
        assertCode(400000, new ProsScopeException(0, "m"));
        assertCode(100800, new CommonsScopeCheckedException("m"));
        assertCode(100800, new CommonsScopeCheckedException(0, "m"));
        assertCode(200800, new FrameworkScopeCheckedException("m"));
        assertCode(200800, new FrameworkScopeCheckedException(0, "m"));
        assertCode(300800, new AppsScopeCheckedException("m"));
        assertCode(300800, new AppsScopeCheckedException(0, "m"));
        assertCode(400800, new ProsScopeCheckedException("m"));
        assertCode(400800, new ProsScopeCheckedException(0, "m"));
        // BusinessException falls back to 400 instead of a scope base.
        assertCode(400, new BusinessException("m"));
        assertCode(400, new BusinessException(0, "m"));
        // Given code 0, BadRequestException falls back to 100000, the same default as
        // CommonsScopeException, and not to its named code 400.
        assertCode(100000, new BadRequestException(0, "m"));
    }

    @Test
    public void namedCodesCarryDataAndCause() {
        Throwable cause = new IllegalStateException("root");
        BaseRuntimeException[] named = {
                new BadRequestException("m", "d", cause),
                new UnauthorizedException("m", "d", cause),
                new InternalServerException("m", "d", cause),
                new DataValidationException("m", "d", cause),
                new DataOperationException("m", "d", cause),
                new IOOperationException("m", "d", cause)};
        // The codes are in the same order as the exceptions above. Bad request, unauthorized and
        // internal server use the HTTP-style 400, 401 and 500. Data validation, data operation and
        // IO take 100101 to 100103 in the Commons range.
        int[] codes = {400, 401, 500, 100101, 100102, 100103};
        for (int i = 0; i < named.length; i++) {
            assertCode(codes[i], named[i]);
            assertEquals("m", named[i].getMessage());
            assertEquals("d", named[i].getData());
            assertSame(cause, named[i].getCause());
        }
        // A BusinessException given the explicit code 4002 keeps its data and cause in the same
        // way.
        BusinessException business = new BusinessException(4002, "m", "d", cause);
        assertEquals("d", business.getData());
        assertSame(cause, business.getCause());
    }
}
