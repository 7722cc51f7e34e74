/*
 * One waiter of a frame clock (CoalescingScheduler): what to run with the frame time and the
 * continuation to resume with its result.
 */
package app.core;

public final class QueuedItem {
    public Transform transform;
    public CancellableCall completer;
}
