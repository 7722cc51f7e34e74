/*
 * Stands in for Play services' TaskCompletionSource: the side of a task that sets its result.
 */
package app.core;

public class ResultSink {
    public Object result;
    public boolean complete;

    public void setResult(Object result) {
        this.result = result;
        this.complete = true;
    }
}
