/*
 * Singleton dispatcher that passes every block to the shared default scheduler and ignores the
 * context. A parallelism limit at or above the pool maximum returns this unchanged; smaller limits
 * are validated and then use the parent's version.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class IoDispatcher extends CoroutineDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        DefaultDispatcher.instance.scheduler.dispatch(block, true, false);
    }

    @Override
    public final kotlinx.coroutines.CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        DelayProvider.checkParallelism(parallelism);
        if (parallelism >= SchedulerLimits.maxPoolSize) return this;
        return super.limitedParallelism(parallelism, name);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
