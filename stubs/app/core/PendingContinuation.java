/*
 * Stands in for the cancellable continuation a delayed resume task holds: resumeOn resumes it with
 * Unit without dispatching again, since the task already runs on the event loop.
 */
package app.core;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class PendingContinuation {
    public final CancellableContinuation<Unit> continuation;

    public PendingContinuation(CancellableContinuation<Unit> continuation) {
        this.continuation = continuation;
    }

    public void resumeOn(EventLoop loop) {
        this.continuation.resumeWith(Unit.INSTANCE);
    }

    @Override
    public String toString() {
        return this.continuation.toString();
    }
}
