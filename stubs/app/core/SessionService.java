/*
 * Stands in for the bundled event transport's event store as its injected provider builds it
 * (SessionRegistry.get): a wall clock, a monotonic clock, the store's config, its schema manager
 * and the app's package name. Nothing stores events here; it holds what it is given.
 */
package app.core;

public final class SessionService {
    public final WallClock wallClock;
    public final Clock clock;
    public final Object config;
    public final Object schema;
    public final Object packageName;

    public SessionService(WallClock wallClock, Clock clock, Object config, Object schema, Object packageName) {
        this.wallClock = wallClock;
        this.clock = clock;
        this.config = config;
        this.schema = schema;
        this.packageName = packageName;
    }
}
