/*
 * A job node that, when invoked, resumes its continuation with the unit value whatever the cause,
 * and reports that it does not handle cancelling.
 */
package app.core;


public final class CoroutineResumer extends JobNode {
    public final CancellableCall continuation;

    public CoroutineResumer(CancellableCall cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public boolean handlesCancelling() {
        return false;
    }

    @Override
    public void invoke(Throwable cause) {
        this.continuation.resume(UnitValue.INSTANCE);
    }
}
