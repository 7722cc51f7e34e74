/*
 * Looks up a string key in the providers map of the source's config. Mode 0 returns the entry's
 * "authority" primitive through a(), or null when the entry is missing, is not an object or its
 * authority is not a primitive; any other mode returns whether the key exists.
 */
package app.core;

public final class ProviderLookup implements ob1 {
    public final int mode;
    public final ProviderRegistry source;

    public ProviderLookup(ProviderRegistry source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object h(Object obj) {
        String key = (String) obj;
        switch (this.mode) {
            case 0: {
                Object value = ((ProviderConfig) this.source.config).providers().get(key);
                kotlinx.serialization.json.JsonObject entry = value instanceof kotlinx.serialization.json.JsonObject ? (kotlinx.serialization.json.JsonObject) value : null;
                kotlinx.serialization.json.JsonElement authority = entry != null ? (kotlinx.serialization.json.JsonElement) entry.get("authority") : null;
                kotlinx.serialization.json.JsonPrimitive primitive = authority instanceof kotlinx.serialization.json.JsonPrimitive ? (kotlinx.serialization.json.JsonPrimitive) authority : null;
                return primitive != null ? primitive.getContent() : null;
            }
            default:
                return ((ProviderConfig) this.source.config).providers().containsKey(key);
        }
    }
}
