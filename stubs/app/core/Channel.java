/*
 * Stand-in for a kotlinx.coroutines job-state holder read by its current state: a failed state
 * (FailedState) or the handle of its value (StateHandle).
 */
package app.core;

public abstract class Channel {
    public abstract Object currentState();
}
