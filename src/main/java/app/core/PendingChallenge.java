/*
 * One issued challenge: the signed message expected back, the label of the team it was issued for
 * and when it runs out.
 */
package app.core;

public final class PendingChallenge {
    public final kotlinx.serialization.json.JsonObject body;
    public final String label;
    public final long expiresAt;

    public PendingChallenge(kotlinx.serialization.json.JsonObject body, String label, long expiresAt) {
        this.body = body;
        this.label = label;
        this.expiresAt = expiresAt;
    }
}
