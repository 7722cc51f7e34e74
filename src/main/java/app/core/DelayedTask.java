/*
 * A scheduled entry that, when it runs, resumes its pending continuation on the stored event loop;
 * the delay value is handed to the base class.
 */
package app.core;

public final class DelayedTask extends DelayedTask2 {

    public final EventLoop run;

    public final PendingContinuation action;

    public DelayedTask(EventLoop eventLoop, long j, PendingContinuation continuation) {
        super(j);
        this.run = eventLoop;
        this.action = continuation;
    }

    @Override
    public final void run() {
        this.action.resumeOn(this.run);
    }

    @Override
    public final String toString() {
        // Gives the base description followed by the pending continuation.
        return new StringBuilder(super.toString()).append(this.action).toString();
    }
}
