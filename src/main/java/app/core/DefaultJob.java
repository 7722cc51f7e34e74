/*
 * A job that takes the errors of the work it runs: DispatchLambda kind 16 is a bound reference to
 * its handleError.
 */
package app.core;

public interface DefaultJob {
    void handleError(Throwable error);
}
