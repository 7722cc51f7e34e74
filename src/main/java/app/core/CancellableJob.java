/*
 * A running animation job that a scroll step cancels when the content stops consuming.
 */
package app.core;

public interface CancellableJob {
    void cancel(java.util.concurrent.CancellationException cause);
}
