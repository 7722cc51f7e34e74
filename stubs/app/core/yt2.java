/*
 * Stand-in for OkHttp's connection pool under its shrunk name: d the pooled connections, b the
 * queue its clean-up runs on.
 */
package app.core;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class yt2 {
    public final BackgroundRunner.Queue b;
    public final ConcurrentLinkedQueue<PooledConnection> d = new ConcurrentLinkedQueue<>();

    public yt2(BackgroundRunner runner) {
        this.b = runner.newQueue();
    }
}
