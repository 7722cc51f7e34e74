/*
 * Stand-in for Play services' SuccessContinuation: turns the result of a task that succeeded
 * into the next task.
 */
package app.core;

public interface SuccessContinuation {
    TaskResult then(Object result);
}
