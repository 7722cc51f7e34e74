/*
 * Singleton dispatcher that passes every block to the shared default scheduler and ignores the
 * context. A parallelism limit at or above the pool maximum returns this unchanged; smaller limits
 * are validated and then use the parent's version.
 */
package app.core;

public final class IoDispatcher extends TaskDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final void dispatch(TaskContext context, Runnable block) {
        DefaultDispatcher.instance.scheduler.dispatch(block, true, false);
    }

    @Override
    public final TaskDispatcher limitedParallelism(int parallelism) {
        DelayProvider.checkParallelism(parallelism);
        if (parallelism >= SchedulerLimits.maxPoolSize) return this;
        return super.limitedParallelism(parallelism);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
