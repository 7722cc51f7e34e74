/*
 * Remaining nanoseconds until deadlineNanos, clamped at 0, or Long.MAX_VALUE when infinite.
 */
package app.core;

public final class Deadline {
    public boolean infinite;

    public long deadlineNanos;

    public final long getRemainingNanos() {
        if (this.infinite) {
            return Long.MAX_VALUE;
        }
        return Math.max(0L, this.deadlineNanos - System.nanoTime());
    }
}
