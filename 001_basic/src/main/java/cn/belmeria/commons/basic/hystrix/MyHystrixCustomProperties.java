/*
 * Holds two groups of circuit-breaker and thread-pool settings as mutable beans. Lombok's @Data
 * generates getters, setters, equals, hashCode and toString for the outer class and for each
 * nested group. The no-argument constructors fill every field with a default, so a new instance is
 * complete before any setter runs. Callers can then replace single values or whole groups. No
 * field is validated or range-checked here.
 */
package cn.belmeria.commons.basic.hystrix;

import lombok.Data;

@Data
public class MyHystrixCustomProperties {
    private CommandProp commandProp;
    private ThreadPoolProp threadPoolProp;

    /**
     * Builds both groups with their own defaults, so neither getter returns null on an instance
     * made this way.
     */
    public MyHystrixCustomProperties() {
        this.commandProp = new CommandProp();
        this.threadPoolProp = new ThreadPoolProp();
    }

    /**
     * Stores the given groups as they are; passing null leaves that group null, and reading a
     * value through it would then throw NullPointerException.
     */
    public MyHystrixCustomProperties(CommandProp commandProp, ThreadPoolProp threadPoolProp) {
        this.commandProp = commandProp;
        this.threadPoolProp = threadPoolProp;
    }

    @Data
    public static class ThreadPoolProp{
        private Integer coreSize;
        private Integer keepAliveTimeMinutes;
        private Integer maxQueueSize;
        private Integer queueSizeRejectionThreshold;
        private Integer threadPoolRollingNumberStatisticalWindowInMilliseconds;
        private Integer threadPoolRollingNumberStatisticalWindowBuckets;

        /**
         * Sets the starting values. The rolling window of 10000 ms split into 10 buckets gives
         * 1000 ms per bucket.
         */
        public ThreadPoolProp(){
            this.coreSize = 10;
            this.keepAliveTimeMinutes = 1;
            // -1 is stored as is; this class gives negative sizes no special meaning.
            this.maxQueueSize = -1;
            this.queueSizeRejectionThreshold = 5;
            this.threadPoolRollingNumberStatisticalWindowInMilliseconds = 10000;
            this.threadPoolRollingNumberStatisticalWindowBuckets = 10;
        }
    }

    @Data
    public static class CommandProp{
        private Integer metricsRollingStatisticalWindow;
        private Integer metricsRollingStatisticalWindowBuckets;
        private Integer circuitBreakerRequestVolumeThreshold;
        private Integer circuitBreakerSleepWindowInMilliseconds;
        private Integer circuitBreakerErrorThresholdPercentage;
        private Boolean circuitBreakerForceOpen;
        private Boolean circuitBreakerForceClosed;
        private Integer executionTimeoutInMilliseconds;
        private Boolean executionTimeoutEnabled;
        private String executionIsolationStrategy;
        private Boolean executionIsolationThreadInterruptOnTimeout;
        private Boolean executionIsolationThreadInterruptOnFutureCancel;
        private Boolean metricsRollingPercentileEnabled;
        private Boolean requestCacheEnabled;
        private Integer fallbackIsolationSemaphoreMaxConcurrentRequests;
        private Boolean fallbackEnabled;
        private Integer executionIsolationSemaphoreMaxConcurrentRequests;
        private Boolean requestLogEnabled;
        private Boolean circuitBreakerEnabled;
        private Integer metricsRollingPercentileWindow;
        private Integer metricsRollingPercentileWindowBuckets;
        private Integer metricsRollingPercentileBucketSize;
        private Integer metricsHealthSnapshotIntervalInMilliseconds;

        /**
         * The defaults keep each window evenly divisible by its bucket count: 10000 ms / 10 = 1000
         * ms and 60000 ms / 6 = 10000 ms per bucket.
         */
        public CommandProp() {
            this.metricsRollingStatisticalWindow = 10000;
            this.metricsRollingStatisticalWindowBuckets = 10;
            this.circuitBreakerRequestVolumeThreshold = 20;
            this.circuitBreakerSleepWindowInMilliseconds = 5000;
            this.circuitBreakerErrorThresholdPercentage = 50;
            // Both force flags start false, so neither one overrides the others by default.
            this.circuitBreakerForceOpen = false;
            this.circuitBreakerForceClosed = false;
            this.executionTimeoutInMilliseconds = 1000;
            this.executionTimeoutEnabled = true;
            // The strategy is a plain String, so a misspelled value is accepted here without
            // complaint.
            this.executionIsolationStrategy = "THREAD";
            this.executionIsolationThreadInterruptOnTimeout = true;
            this.executionIsolationThreadInterruptOnFutureCancel = false;
            this.metricsRollingPercentileEnabled = true;
            this.requestCacheEnabled = true;
            this.fallbackIsolationSemaphoreMaxConcurrentRequests = 10;
            this.fallbackEnabled = true;
            this.executionIsolationSemaphoreMaxConcurrentRequests = 10;
            this.requestLogEnabled = true;
            this.circuitBreakerEnabled = true;
            this.metricsRollingPercentileWindow = 60000;
            this.metricsRollingPercentileWindowBuckets = 6;
            this.metricsRollingPercentileBucketSize = 100;
            this.metricsHealthSnapshotIntervalInMilliseconds = 500;
        }
    }
}
