/*
 * A prefetch request waiting in an mj scheduler's queue; priority 1 for a request ahead of the
 * scroll, 0 for one behind it.
 */
package app.core;

public final class QueuedEvent {
    public final int priority;
    public final PrefetchRequest request;

    public QueuedEvent(int priority, PrefetchRequest request) {
        this.priority = priority;
        this.request = request;
    }
}
