/*
 * Stand-in for kotlinx.coroutines' DispatchException: a failure while dispatching a coroutine,
 * wrapping the cause.
 */
package app.core;

public final class CoroutineException extends RuntimeException {
    public final Throwable cause;

    public CoroutineException(Throwable cause) {
        super(cause);
        this.cause = cause;
    }
}
