/*
 * Base Hystrix command whose timeout, isolation, circuit-breaker and thread-pool settings all come
 * from a MyHystrixCustomProperties object. The request context is captured from
 * MyRequestContextHolder while the command is being constructed, on the creating thread. run then
 * re-installs that context on whichever thread Hystrix executes it on and delegates to call, which
 * subclasses override to do the work. Build the command on the thread that holds the right
 * context, then execute, queue or observe it.
 */
package cn.belmeria.commons.basic.hystrix;

import cn.belmeria.commons.basic.context.MyRequestContextHolder;
import cn.belmeria.commons.basic.context.RequestContext;

import com.netflix.hystrix.HystrixCommand;
import com.netflix.hystrix.HystrixCommandGroupKey;
import com.netflix.hystrix.HystrixCommandKey;
import com.netflix.hystrix.HystrixCommandProperties;
import com.netflix.hystrix.HystrixThreadPoolProperties;

/**
 * <p>
 * Title: AbstractHystrixCommand.java
 * </p>
 * @type: AbstractHystrixCommand
 * @desc: Hystrix基础类
 */
public abstract class AbstractHystrixCommand extends HystrixCommand<Object> {

    /**
     * The field initializer runs during construction, so this holds the context of the thread that
     * built the command rather than the thread that later runs it.
     */
    private RequestContext requestContext = MyRequestContextHolder.getContext();

    public AbstractHystrixCommand(String commandGroup) {
        // The group name is also used as the command key. Hystrix keeps circuit breakers and
        // metrics per command key, so all commands built this way in one group share them.
        this(new MyHystrixCustomProperties(), commandGroup, commandGroup);
    }

    public AbstractHystrixCommand(String commandGroup, String commandName) {
        this(new MyHystrixCustomProperties(), commandGroup, commandName);
    }

    @Override
    protected Object run() throws Exception {
        // This must come before call so that code inside call sees the context captured at
        // construction.
        MyRequestContextHolder.createContext(requestContext);
        // 执行调用
        return call();
    }

    /**
     * <p>
     * Description: 执行调用
     * </p>
     *
     * @return Object
     * @throws Exception
     */
    protected Object call() throws Exception {
        // Returns null unless a subclass overrides it, so execute on a bare subclass yields null.
        return null;
    }

    /**
     * Maps each MyHystrixCustomProperties value onto the Hystrix command and thread-pool defaults
     * for the given group and command keys. The isolation string is compared with SEMAPHORE
     * ignoring case, and any other value selects THREAD. For example, "semaphore" selects
     * SEMAPHORE, while "Thread" or a misspelled value both select THREAD. The thread-pool settings
     * only matter under THREAD isolation. Under SEMAPHORE, the semaphore concurrency limit bounds
     * the calls instead.
     */
    public AbstractHystrixCommand(MyHystrixCustomProperties hystrixProp, String commandGroup, String commandName) {
        super(Setter.withGroupKey(HystrixCommandGroupKey.Factory.asKey(commandGroup))
                .andCommandKey(HystrixCommandKey.Factory.asKey(commandName))
                .andCommandPropertiesDefaults(HystrixCommandProperties.Setter()
                        //是否开启调用超时
                        .withExecutionTimeoutEnabled(hystrixProp.getCommandProp().getExecutionTimeoutEnabled())
                        .withExecutionIsolationStrategy(hystrixProp.getCommandProp().getExecutionIsolationStrategy()
                                .equalsIgnoreCase(HystrixCommandProperties.ExecutionIsolationStrategy.SEMAPHORE.name()) ?
                                HystrixCommandProperties.ExecutionIsolationStrategy.SEMAPHORE : HystrixCommandProperties.ExecutionIsolationStrategy.THREAD)
                        //信号量最大并发度
                        .withExecutionIsolationSemaphoreMaxConcurrentRequests(hystrixProp.getCommandProp().getExecutionIsolationSemaphoreMaxConcurrentRequests())
                        //取消Future时是否中断线程
                        .withExecutionIsolationThreadInterruptOnFutureCancel(hystrixProp.getCommandProp().getExecutionIsolationThreadInterruptOnFutureCancel())
                        //是否开启线程超时中断
                        .withExecutionIsolationThreadInterruptOnTimeout(hystrixProp.getCommandProp().getExecutionIsolationThreadInterruptOnTimeout())
                        //调用超时时间（毫秒）
                        .withExecutionTimeoutInMilliseconds(hystrixProp.getCommandProp().getExecutionTimeoutInMilliseconds())
                        //是否开启熔断机制（调用失败后的降级策略）
                        .withCircuitBreakerEnabled(hystrixProp.getCommandProp().getCircuitBreakerEnabled())
                        //熔断触发熔断失败率（错误请求数占总请求数比率）
                        .withCircuitBreakerErrorThresholdPercentage(hystrixProp.getCommandProp().getCircuitBreakerErrorThresholdPercentage())
                        //熔断触发熔断最低请求数（请求数低于该值，调用几次都失败也不会进入降级处理逻辑（getFallback））
                        .withCircuitBreakerRequestVolumeThreshold(hystrixProp.getCommandProp().getCircuitBreakerRequestVolumeThreshold())
                        //是否强制关闭熔断
                        .withCircuitBreakerForceClosed(hystrixProp.getCommandProp().getCircuitBreakerForceClosed())
                        //是否强制熔断
                        .withCircuitBreakerForceOpen(hystrixProp.getCommandProp().getCircuitBreakerForceOpen())
                        //指定时间内熔断后重新验证请求正常的时间（时间内拒绝请求，时间后关闭熔断重新验证请求）
                        .withCircuitBreakerSleepWindowInMilliseconds(hystrixProp.getCommandProp().getCircuitBreakerSleepWindowInMilliseconds()))
                .andThreadPoolPropertiesDefaults(HystrixThreadPoolProperties.Setter()
                        //指定任务队列容量
                        .withMaxQueueSize(hystrixProp.getThreadPoolProp().getMaxQueueSize())
                        //指定线程数
                        .withCoreSize(hystrixProp.getThreadPoolProp().getCoreSize())
                        .withKeepAliveTimeMinutes(hystrixProp.getThreadPoolProp().getKeepAliveTimeMinutes())
                        //指定超过此容量后，请求都将被驳回
                        .withQueueSizeRejectionThreshold(hystrixProp.getThreadPoolProp().getQueueSizeRejectionThreshold())
                        .withMetricsRollingStatisticalWindowInMilliseconds(hystrixProp.getThreadPoolProp().getThreadPoolRollingNumberStatisticalWindowInMilliseconds())
                        .withMetricsRollingStatisticalWindowBuckets(hystrixProp.getThreadPoolProp().getThreadPoolRollingNumberStatisticalWindowBuckets())));

    }

}
