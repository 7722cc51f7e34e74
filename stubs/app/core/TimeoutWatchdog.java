/*
 * Stands in for okio's AsyncTimeout under the name the bundled build gave it: the served
 * okio.AsyncTimeout's watchdog thread calls timedOut when an entered timeout passes its deadline.
 */
package app.core;

public abstract class TimeoutWatchdog extends okio.AsyncTimeout {
    /** Throws when the deadline has passed (okio's throwIfReached). */
    public void checkDeadline() throws java.io.IOException {
        throwIfReached();
    }
}
