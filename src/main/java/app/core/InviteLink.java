/*
 * A team invite as its link carries it: protocol version, relay name, team id and name, invite id,
 * the secret for the joining device, the role, the inviting device's keys, the expiry and, under
 * version 2, the inviter's execution authority id.
 */
package app.core;

public final class InviteLink {
    public final int version;
    public final String relay;
    public final String teamId;
    public final String name;
    public final String inviteId;
    public final String secret;
    public final String role;
    public final DeviceKeys inviter;
    public final long expiresAt;
    public final String executionAuthorityId;

    public InviteLink(int version, String relay, String teamId, String name, String inviteId, String secret, String role, DeviceKeys inviter, long expiresAt, String executionAuthorityId) {
        this.version = version;
        this.relay = relay;
        this.teamId = teamId;
        this.name = name;
        this.inviteId = inviteId;
        this.secret = secret;
        this.role = role;
        this.inviter = inviter;
        this.expiresAt = expiresAt;
        this.executionAuthorityId = executionAuthorityId;
    }
}
