/*
 * Immutable record pairing a key and timestamp with a label, a source and a JSON payload.
 * PATTERN's expression accepts either 0 or a number of 1 to 15 digits with no leading zero.
 */
package app.core;

import kotlinx.serialization.json.JsonElement;

public final class BoundedNumber {
    public static final BlockedPattern PATTERN = new BlockedPattern("0|[1-9][0-9]{0,14}");
    public final String key;
    public final long timestamp;
    public final String label;
    public final String source;
    public final JsonElement payload;

    public BoundedNumber(String key, long timestamp, String label, String source, JsonElement payload) {
        this.key = key;
        this.timestamp = timestamp;
        this.label = label;
        this.source = source;
        this.payload = payload;
    }
}
