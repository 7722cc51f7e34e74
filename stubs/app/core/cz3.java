/*
 * Stands in for a renamed kotlinx.coroutines holder of event-loop markers: E marks a delayed task
 * that was disposed; N gives the scheduler of timeouts for a context.
 */
package app.core;

public class cz3 {
    public static final ba1 E = new ba1("REMOVED_TASK", 0);

    /** The scheduler of timeouts in context (the context's Delay). */
    public static TimeoutScheduler N(kotlin.coroutines.CoroutineContext context) {
        return TimeoutScheduler.INSTANCE;
    }
}
