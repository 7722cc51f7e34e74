/*
 * Stand-in for kotlinx.coroutines' CompletedExceptionally under the name a job completes with;
 * it is the same failed state as FailedState.
 */
package app.core;

public final class FailedOutcome extends FailedState {
    public FailedOutcome(Throwable cause) {
        super(cause);
    }
}
