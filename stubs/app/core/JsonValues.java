/*
 * Stands in for a renamed holder of kotlinx.serialization.json's JsonPrimitive factories and
 * accessors; calls JsonElements and JsonFieldReader.
 */
package app.core;

import java.util.Map;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonValues {
    private JsonValues() {
    }

    public static JsonPrimitive ofString(String value) {
        return JsonElements.ofString(value);
    }

    public static JsonPrimitive ofNumber(Number value) {
        return JsonElements.of(value);
    }

    public static JsonPrimitive primitive(String value) {
        return JsonElements.ofString(value);
    }

    public static JsonPrimitive asPrimitive(JsonElement element) {
        return JsonElements.asPrimitive(element);
    }

    public static JsonObject asObject(JsonElement element) {
        return JsonElements.asObject(element);
    }

    public static long field(String key, Map json) {
        return JsonFieldReader.getLong(key, json);
    }
}
