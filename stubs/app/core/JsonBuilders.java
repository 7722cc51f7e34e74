/*
 * Stands in for a renamed holder of kotlinx.serialization.json's JsonObjectBuilder.put helpers; calls JsonElements.
 */
package app.core;

import java.util.Map;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class JsonBuilders {
    private JsonBuilders() {
    }

    public static void put(JsonObjectBuilder builder, String key, String value) {
        builder.put(key, JsonElements.ofString(value));
    }

    /** The same put, with the value first, into a map being built. */
    public static void put(String value, Map map, String key) {
        map.put(key, JsonElements.ofString(value));
    }

    public static void putString(JsonObjectBuilder builder, String key, String value) {
        put(builder, key, value);
    }
}
