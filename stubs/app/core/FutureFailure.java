/*
 * The outcome a FutureRef holds when it completed with an exception.
 */
package app.core;

public final class FutureFailure {
    public final Throwable exception;

    public FutureFailure(Throwable exception) {
        exception.getClass();
        this.exception = exception;
    }
}
