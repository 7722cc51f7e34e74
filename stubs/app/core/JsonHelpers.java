/*
 * Stands in for a renamed holder of kotlinx.serialization.json's element accessors; calls
 * JsonElements.
 */
package app.core;

import java.util.Map;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonHelpers {
    private JsonHelpers() {
    }

    public static JsonObject asObject(JsonElement element) {
        return JsonElements.asObject(element);
    }

    public static JsonArray asArray(JsonElement element) {
        return JsonElements.asArray(element);
    }

    public static JsonPrimitive asPrimitive(JsonElement element) {
        return JsonElements.asPrimitive(element);
    }

    public static JsonPrimitive primitive(String value) {
        return JsonElements.ofString(value);
    }

    /** The content of the primitive under key, or null when the key is missing or holds null. */
    public static String stringOrNull(String key, Map json) {
        JsonElement element = (JsonElement) json.get(key);
        return element != null ? JsonElementKt.getContentOrNull(JsonElements.asPrimitive(element)) : null;
    }
}
