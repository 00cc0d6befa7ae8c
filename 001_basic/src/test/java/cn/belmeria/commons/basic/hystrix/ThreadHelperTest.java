/*
 * Checks that ThreadHelper runs Hystrix commands under the caller's request context. A context
 * bound on the test thread is visible inside call() on a pool thread through both execute and
 * queue. Under semaphore isolation it is visible on the caller's own thread, and an observable
 * command sees it when it emits. A BusinessException thrown inside a command must reach the caller
 * as itself.
 */
package cn.belmeria.commons.basic.hystrix;

import cn.belmeria.commons.basic.context.HeaderWrapper;
import cn.belmeria.commons.basic.context.MyRequestContextHolder;
import cn.belmeria.commons.basic.context.TokenInfo;
import cn.belmeria.commons.basic.exception.unchecked.BusinessException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ThreadHelperTest {

    /**
     * Answers the user id it sees and the thread it runs on.
     */
    private static class WhoCommand extends AbstractHystrixCommand {

        WhoCommand(MyHystrixCustomProperties properties, String commandName) {
            // The group key "helper-test" gives the pool threads the hystrix-helper-test- name
            // prefix that the assertions match.
            super(properties, "helper-test", commandName);
        }

        @Override
        protected Object call() {
            // User id and thread name are joined by '@', so one string shows both which context
            // was seen and which thread ran.
            return MyRequestContextHolder.getUserId() + "@" + Thread.currentThread().getName();
        }
    }

    @Before
    public void bindContext() {
        // Binds user-1 on the test thread before each test; tearDown removes it.
        TokenInfo tokenInfo = new TokenInfo();
        tokenInfo.setUserId("user-1");
        MyRequestContextHolder.createContext(1, 0L, "s1", tokenInfo, new HeaderWrapper());
    }

    @After
    public void tearDown() {
        MyRequestContextHolder.remove();
    }

    @Test
    public void commandSeesCallerContextOnPoolThread() throws Exception {
        String executed = (String) ThreadHelper.execute(new WhoCommand(new MyHystrixCustomProperties(), "who"));
        // queue returns a Future, and get() blocks until the pool thread has finished.
        String queued = (String) ThreadHelper.queue(new WhoCommand(new MyHystrixCustomProperties(), "who")).get();
        assertTrue(executed, executed.startsWith("user-1@hystrix-helper-test-"));
        assertTrue(queued, queued.startsWith("user-1@hystrix-helper-test-"));
    }

    @Test
    public void semaphoreRunsOnCallerThread() {
        MyHystrixCustomProperties properties = new MyHystrixCustomProperties();
        // Semaphore isolation runs call() on the calling thread, so the expected name is the test
        // thread's own.
        properties.getCommandProp().setExecutionIsolationStrategy("semaphore");
        assertEquals("user-1@" + Thread.currentThread().getName(),
                ThreadHelper.execute(new WhoCommand(properties, "who-semaphore")));
    }

    @Test
    public void businessExceptionReachesCaller() {
        try {
            ThreadHelper.execute(new AbstractHystrixCommand("helper-test", "fails") {
                @Override
                protected Object call() {
                    // The assertion requires execute to throw this same BusinessException type
                    // with code 4001, not a wrapper.
                    throw new BusinessException(4001, "no such order");
                }
            });
            fail();
        } catch (BusinessException e) {
            assertEquals(4001, e.getCode());
        }
    }

    @Test
    public void observableCommandEmitsUnderCallerContext() {
        Observable<Object> observable = ThreadHelper.observe(new HystrixBaseObservableCommand("helper-observe") {
            @Override
            protected Observable<Object> callConstruct() {
                return Observable.just(MyRequestContextHolder.getUserId());
            }
        });
        // toBlocking().single() waits for exactly one emitted value and fails on none or on more
        // than one.
        assertEquals("user-1", observable.toBlocking().single());
    }
}
