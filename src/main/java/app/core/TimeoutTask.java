/*
 * A task that, when run, reports a timeout on its continuation and fails it with a cancellation
 * naming the timeout in milliseconds.
 */
package app.core;

import kotlinx.coroutines.TimeoutCancellationException;

public final class TimeoutTask extends TaskBase implements Runnable {
    public final long timeoutMillis;

    public TimeoutTask(long timeoutMillis, SuspendingCallState continuation) {
        super(continuation, continuation.getContext());
        this.timeoutMillis = timeoutMillis;
    }

    @Override // app.core.TaskBase
    public final String describe() {
        return super.describe() + "(timeMillis=" + this.timeoutMillis + ')';
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The delegate is notified before failWith, so the timeout is reported ahead of the
        // cancellation.
        TaskSupport.notifyTimeout(this.delegate);
        String msg = "Timed out waiting for " + this.timeoutMillis + " ms";
        failWith(new TimeoutCancellationException(msg, this));
    }
}
