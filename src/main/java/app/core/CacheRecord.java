/*
 * A cached entry: its JSON payload (with its expiresMs time).
 */
package app.core;

import kotlinx.serialization.json.JsonObject;

public final class CacheRecord {
    public final JsonObject payload;

    public CacheRecord(JsonObject payload) {
        this.payload = payload;
    }
}
