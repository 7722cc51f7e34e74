/*
 * Stands in for the bundled runtime that the injected providers put together at start: its
 * session coordinator, persistence, settings, scheduling policy and session provider.
 */
package app.core;

public final class StartupSession {
    public final SessionTokenService coordinator;
    public final SnapshotRpc persistence;
    public final DefaultSettings settings;
    public final FallbackPolicy policy;
    public final Supplier session;

    public StartupSession(SessionTokenService coordinator, SnapshotRpc persistence, DefaultSettings settings, FallbackPolicy policy, Supplier session) {
        this.coordinator = coordinator;
        this.persistence = persistence;
        this.settings = settings;
        this.policy = policy;
        this.session = session;
    }
}
