/*
 * Stand-in for a bundled future (Guava's AbstractFuture as the build renamed it): value is null
 * until the future completes, then its result or a FutureFailure; Completion sets and publishes it.
 */
package app.core;

public class FutureRef {
    public volatile Object value;
}
