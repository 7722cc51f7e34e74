/*
 * Stand-in for kotlinx.coroutines' CompletedExceptionally with its handled flag: the state of a
 * job that failed with cause. It is the FailedState the other names use.
 */
package app.core;

public class CompletedWithError extends FailedState {
    public boolean handled;

    public CompletedWithError(Throwable cause, boolean handled) {
        super(cause);
        this.handled = handled;
    }
}
