/*
 * A sealed channel message: the signed inner payload and the encrypted outer envelope that is sent.
 */
package app.core;

import kotlinx.serialization.json.JsonObject;

public class SealResult {
    public final JsonObject payload;
    public final JsonObject envelope;

    public SealResult(JsonObject payload, JsonObject envelope) {
        this.payload = payload;
        this.envelope = envelope;
    }
}
