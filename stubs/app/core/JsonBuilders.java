/*
 * Stands in for a renamed holder of kotlinx.serialization.json's JsonObjectBuilder.put helpers
 * (put, putJsonObject, putJsonArray); calls JsonElements.
 */
package app.core;

import java.util.Map;
import kotlinx.serialization.json.JsonElementKt;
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

    public static void putBoolean(JsonObjectBuilder builder, String key, Boolean value) {
        builder.put(key, JsonElementKt.JsonPrimitive(value));
    }

    public static void putNumber(JsonObjectBuilder builder, String key, Number value) {
        builder.put(key, JsonElementKt.JsonPrimitive(value));
    }

    /** Stores under key the object that content writes into a fresh builder. */
    public static void putNested(JsonObjectBuilder builder, String key, Transform content) {
        JsonObjectBuilder nested = new JsonObjectBuilder();
        content.transform(nested);
        builder.put(key, nested.build());
    }

    /** Stores under key the array that content writes into a fresh list builder. */
    public static void putArray(JsonObjectBuilder builder, String key, Transform content) {
        ListBuilder list = new ListBuilder();
        content.transform(list);
        builder.put(key, list.build());
    }

    public static void putObject(JsonObjectBuilder builder, String key, Transform content) {
        putArray(builder, key, content);
    }
}
