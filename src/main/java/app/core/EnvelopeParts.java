/*
 * What EnvelopeCodec.sealEnvelope returns; the record is SealResult.
 */
package app.core;

import kotlinx.serialization.json.JsonObject;

public final class EnvelopeParts extends SealResult {
    public EnvelopeParts(JsonObject signed, JsonObject outer) {
        super(signed, outer);
    }
}
