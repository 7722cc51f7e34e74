/*
 * The shared default coroutine dispatcher, backed by one TaskScheduler built at class load.
 * dispatch hands every runnable to that scheduler. close always throws, so the shared instance
 * cannot be shut down through this dispatcher.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public final class DefaultDispatcher
        extends CloseableDispatcher {
    public static final DefaultDispatcher instance;
    public TaskScheduler scheduler;

    static {
        int n = SchedulerConfig.corePoolSize;
        int n2 = SchedulerConfig.maxPoolSize;
        long keepAliveNs = SchedulerConfig.keepAliveNs;
        String string2 = SchedulerConfig.schedulerName;
        DefaultDispatcher object = new DefaultDispatcher();
        // Pool sizes, keep-alive time and name are read from SchedulerConfig once, before the
        // instance is published.
        TaskScheduler internal = new TaskScheduler(n, n2, keepAliveNs, string2);
        object.scheduler = internal;
        instance = object;
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        // Every call passes the same scheduler and the constant 6 to dispatchDefault;
        // coroutineContext is not consulted.
        TaskScheduler.dispatchDefault(this.scheduler, runnable, 6);
    }

    @Override
    public final void close() {
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException("Dispatchers.Default cannot be closed");
        throw unsupportedOperationException;
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
