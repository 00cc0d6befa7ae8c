/*
 * Base HystrixObservableCommand configured from MyHystrixCustomProperties with the same command
 * settings as AbstractHystrixCommand, but with no thread-pool settings. It captures the request
 * context when it is constructed. In construct, it re-installs that context and then asks
 * callConstruct for the Observable that Hystrix subscribes to. Subclasses override callConstruct
 * to supply the work.
 */
package cn.belmeria.commons.basic.hystrix;

import cn.belmeria.commons.basic.context.MyRequestContextHolder;
import cn.belmeria.commons.basic.context.RequestContext;

import com.netflix.hystrix.HystrixCommandGroupKey;
import com.netflix.hystrix.HystrixCommandKey;
import com.netflix.hystrix.HystrixCommandProperties;
import com.netflix.hystrix.HystrixObservableCommand;

import rx.Observable;

/**
 * <p>
 * Title: HystrixBaseObservableCommand.java
 * </p>
 *
 * @type: HystrixBaseObservableCommand
 * @desc: 基本的Hystrix Observable Command，其它需要Hystrix的单项目实现可以继承此类
 */
public class HystrixBaseObservableCommand extends HystrixObservableCommand<Object> {

    /**
     * Taken during construction, so the context in force where the command is built is the one
     * that construct restores.
     */
    private RequestContext requestContext = MyRequestContextHolder.getContext();

    public HystrixBaseObservableCommand(String commandGroup) {
        // The group name doubles as the command key. There is no two-argument constructor here, so
        // a separate command name requires the three-argument form.
        this(new MyHystrixCustomProperties(), commandGroup, commandGroup);
    }


    /**
     * Only a case-insensitive match of SEMAPHORE selects SEMAPHORE isolation, and anything else
     * selects THREAD. No thread-pool defaults are set here, so any pool used under THREAD keeps
     * whatever defaults Hystrix otherwise applies.
     */
    public HystrixBaseObservableCommand(MyHystrixCustomProperties hystrixProp, String commandGroup, String commandName) {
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
                        .withCircuitBreakerSleepWindowInMilliseconds(hystrixProp.getCommandProp().getCircuitBreakerSleepWindowInMilliseconds())));
    }

    @Override
    protected Observable<Object> construct() {
        // Installed before callConstruct builds the Observable, so code that runs while the
        // Observable is being constructed sees the captured context.
        MyRequestContextHolder.createContext(requestContext);
        // 执行调用
        return callConstruct();
    }

    /**
     * <p>
     * Description: 执行调用
     * </p>
     *
     * @return Observable
     */
    protected Observable<Object> callConstruct() {
        // Returns null unless a subclass overrides it to supply the Observable the command emits.
        return null;
    }
}
