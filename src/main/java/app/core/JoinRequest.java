/*
 * A join request frame from the relay: the invite it answers and its payload, URL-safe Base64
 * without padding.
 */
package app.core;

public final class JoinRequest implements SyncEvent {
    public final String inviteId;
    public final String payload;

    public JoinRequest(String inviteId, String payload) {
        this.inviteId = inviteId;
        this.payload = payload;
    }
}
