/*
 * Stands in for kotlinx.coroutines' EventLoopImplBase: `_isCompleted` (read at offset Q) is 1 once
 * the loop is shut down and takes no more delayed tasks.
 */
package app.core;

public abstract class i41 {
    public static final long Q = vq.offsetOf(i41.class, "_isCompleted");

    private volatile int _isCompleted;

    public final boolean isCompleted() {
        return this._isCompleted == 1;
    }

    public final void complete() {
        this._isCompleted = 1;
    }
}
