/*
 * An invite recorded by a team log: when it expires, which device made it, the role it grants and,
 * once redeemed, the id of the device that joined with it (null before).
 */
package app.core;

public final class PendingInvite {
    public final long expiresAt;
    public final String author;
    public final String role;
    public final String deviceId;

    public PendingInvite(long expiresAt, String author, String role, String deviceId) {
        this.expiresAt = expiresAt;
        this.author = author;
        this.role = role;
        this.deviceId = deviceId;
    }
}
