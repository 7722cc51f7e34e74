/*
 * Stand-in for Compose foundation's BringIntoViewRequest as the bundled build renamed it: a request
 * to bring some bounds into view (currentBounds reads them as they are now) and the continuation
 * of the caller waiting for it.
 */
package app.core;

public final class PendingRequest {
    public final Supplier2 currentBounds;
    public final ResumableSink continuation;

    public PendingRequest(Supplier2 currentBounds, ResumableSink continuation) {
        this.currentBounds = currentBounds;
        this.continuation = continuation;
    }
}
