/*
 * A pending sign-in challenge: its operation state, the label shown, the verifying device, when it
 * was made and when it expires.
 */
package app.core;

public final class Challenge {
    public final String state;
    public final String label;
    public final String verifierDeviceId;
    public final long createdAt;
    public final long expiresAt;

    public Challenge(String state, String label, String verifierDeviceId, long createdAt, long expiresAt) {
        this.state = state;
        this.label = label;
        this.verifierDeviceId = verifierDeviceId;
        this.createdAt = createdAt;
        this.expiresAt = expiresAt;
    }
}
