/*
 * Stands in for a renamed kotlinx.coroutines holder of event-loop markers: E marks a delayed task
 * that was disposed; N gives the scheduler of timeouts for a context; k starts the pausable
 * composition of SuspendTask2 routine 14.
 */
package app.core;

public class cz3 {
    // Starts the pausable composition of SuspendTask2 routine 14, which is not in the first commit.
    public static void k(do2 alive, sm3 composition) {
        throw new UnsupportedOperationException("routine 14's pausable composition is not in the first commit");
    }

    public static final ba1 E = new ba1("REMOVED_TASK", 0);

    /** The scheduler of timeouts in context (the context's Delay). */
    public static TimeoutScheduler N(kotlin.coroutines.CoroutineContext context) {
        return TimeoutScheduler.INSTANCE;
    }
}
