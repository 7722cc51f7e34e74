/*
 * Stands in for Play services' TaskCompletionSource: the side of a task that sets its result.
 */
package app.core;

public class ResultSink {
    public Object result;
    public boolean complete;
    public Exception exception;

    public void setResult(Object result) {
        this.result = result;
        this.complete = true;
    }

    /** trySetException: fails the task unless it is already complete; tells whether it did. */
    public boolean fail(Exception exception) {
        if (complete) {
            return false;
        }
        this.exception = exception;
        this.complete = true;
        return true;
    }
}
