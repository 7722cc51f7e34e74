/*
 * What EnvelopeCodec.sealEnvelope returns; the record is SealResult.
 */
package app.core;

import kotlinx.serialization.json.JsonObject;

public final class EnvelopeParts extends SealResult {
    public EnvelopeParts(JsonObject payload, JsonObject envelope) {
        super(payload, envelope);
    }
}
