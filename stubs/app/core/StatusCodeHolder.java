/*
 * Stand-in for Compose foundation's prefetch handle: what schedulePrefetch gives back, and what
 * cancels the prefetch while it has not run.
 */
package app.core;

public interface StatusCodeHolder {
    void cancel();
}
