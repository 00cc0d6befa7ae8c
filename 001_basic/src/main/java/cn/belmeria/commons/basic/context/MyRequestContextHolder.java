/*
 * Keeps one RequestContext per thread in a ThreadLocal and gives static access to it and to the
 * account id, user id and role code read from it. createContext sets the current thread's context,
 * getContext lazily builds and stores a placeholder when none is set, and remove clears it. Pooled
 * threads are reused, so a context left set stays visible to the next task run on that thread
 * unless remove is called.
 */
package cn.belmeria.commons.basic.context;

import cn.belmeria.commons.basic.constant.HeaderConstant;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class MyRequestContextHolder {

    private static final Logger log = LoggerFactory.getLogger(MyRequestContextHolder.class);

    // 基于ThreadLocal的上下文容器
    private static final ThreadLocal<RequestContext> CONTEXT_HOLDER = new ThreadLocal<>();

    public static RequestContext getContext() {
        RequestContext context = CONTEXT_HOLDER.get();
        if (null == context) {
            // The placeholder passes request id 0L, so the RequestContext constructor gives it a
            // generated id. It is stored so later calls on this thread return the same object.
            TokenInfo tokenInfo = new TokenInfo().emptyTokenInfo();
            // 在上下文创建时设定的一个默认值,此默认值无实际用处,不应起到任何作用,直接注入的上下文由上层逻辑创建并赋值
            context = new RequestContext(-1, 0L, "0", tokenInfo, new HeaderWrapper());
            CONTEXT_HOLDER.set(context);
        }
        return context;
    }

    public static void remove() {
        CONTEXT_HOLDER.remove();
    }

    /**
     * 创建上下文
     */
    public static RequestContext createContext(int appId, long requestId, String sessionId, TokenInfo tokenInfo, HeaderWrapper headerWrapper) {

        // Only 0 is rejected, so the placeholder's -1 would pass. The overload taking a
        // RequestContext skips this check and stores whatever it gets; a stored null makes the
        // next getContext build a placeholder.
        if (appId == 0) {
            throw new IllegalArgumentException("App id can't be 0.");
        }

        RequestContext requestContext = new RequestContext(appId, requestId, sessionId, tokenInfo, headerWrapper);

        CONTEXT_HOLDER.set(requestContext);
        return requestContext;
    }

    /**
     * 覆盖式地创建上下文
     */
    public static RequestContext createContext(RequestContext requestContext) {

        CONTEXT_HOLDER.set(requestContext);
        return CONTEXT_HOLDER.get();
    }

    public static String getAccountId() {
        return getContext().getTokenInfo().getAccountId();
    }

    public static String getUserId() {
        return getContext().getTokenInfo().getUserId();
    }

    public static String getRoleCode() {
        // CollectionUtils.isEmpty covers both a null and an empty list, and either case yields an
        // empty string.
        List<String> roleCodes = getContext().getHeaders().getOthers().get(HeaderConstant.ROLE_CODE);
        if (!CollectionUtils.isEmpty(roleCodes)) {
            return roleCodes.get(0);
        } else {
            return "";
        }
    }
}
