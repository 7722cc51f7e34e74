/*
 * A checked relay grant: the grant token (its canonical JSON, base64url), the relay it is for,
 * the team and device, and the action that forgets it once it expires.
 */
package app.core;

import java.net.URI;

public final class RelayGrant {
    public final String token;
    public final URI relay;
    public final String teamId;
    public final String deviceId;
    public final CleanupAction expiry;

    public RelayGrant(String token, URI relay, String teamId, String deviceId, CleanupAction expiry) {
        this.token = token;
        this.relay = relay;
        this.teamId = teamId;
        this.deviceId = deviceId;
        this.expiry = expiry;
    }
}
