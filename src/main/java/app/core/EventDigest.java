/*
 * The digest by which a team event is cited: unpadded base64url SHA-256 of its canonical text,
 * signature included, the same value a later event carries as prev.
 */
package app.core;

import kotlinx.serialization.json.JsonObject;

public final class EventDigest {
    private EventDigest() {
    }

    public static String digestOf(JsonObject event) {
        return TeamProtocol.sha256Base64(TeamKeyCodec.INSTANCE.canonicalBytes(event));
    }
}
