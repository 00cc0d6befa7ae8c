package cn.belmeria.commons.basic.hystrix;

import com.netflix.hystrix.HystrixCommand;
import com.netflix.hystrix.HystrixObservableCommand;

import java.util.concurrent.Future;

import rx.Observable;

/**
 * <p>
 * Title: ThreadHelper.java
 * </p>
 *
 * @type: ThreadHelper
 * @desc: 执行Hystrix callback
 */
public class ThreadHelper {

    /**
     * 执行HystrixCommand
     * @param cmd
     * @return
     */
    public static Object execute(HystrixCommand<Object> cmd) {
        // Blocks until the command returns or falls back; a command instance runs only once, so
        // each call needs a new one.
        return cmd.execute();
    }

    /**
     * 执行HystrixCommand
     * @param cmd
     * @return
     */
    public static Future<Object> queue(HystrixCommand<Object> cmd) {
        // Returns at once; the result comes through the Future.
        return cmd.queue();
    }

    /**
     * 执行HystrixObservableCommand
     * @param cmd
     * @return
     */
    public static Observable<Object> observe(HystrixObservableCommand<Object> cmd) {
        // Starts the command at once, before anyone subscribes.
        return cmd.observe();
    }


}
