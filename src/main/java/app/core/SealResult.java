/*
 * A sealed channel message: the encrypted outer envelope that is sent (payload) and the signed
 * inner message (envelope).
 */
package app.core;

import kotlinx.serialization.json.JsonObject;

public class SealResult {
    public final JsonObject payload;
    public final JsonObject envelope;

    // Given as sealEnvelope builds them, the signed message first: payload is the outer envelope
    // whose bytes are sent, envelope the signed message that recipients open.
    public SealResult(JsonObject signed, JsonObject outer) {
        this.payload = outer;
        this.envelope = signed;
    }
}
