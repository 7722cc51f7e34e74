/*
 * Stands in for kotlinx.coroutines' CoroutineScheduler as the bundled build renamed it: the pool of
 * worker threads behind the default and IO dispatchers. The library's scheduler does the work.
 */
package app.core;

import kotlinx.coroutines.scheduling.CoroutineScheduler;

public final class TaskScheduler {
    public final CoroutineScheduler scheduler;

    public TaskScheduler(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        this.scheduler = new CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
    }

    /** Runs block on a worker; blocking marks it as IO work, fair queues it behind the others. */
    public void dispatch(Runnable block, boolean blocking, boolean fair) {
        scheduler.dispatch(block, blocking, fair);
    }

    /** dispatch with its flags at their defaults (false); mask names the defaulted ones, 6 both. */
    public static void dispatchDefault(TaskScheduler scheduler, Runnable block, int mask) {
        scheduler.dispatch(block, false, false);
    }
}
