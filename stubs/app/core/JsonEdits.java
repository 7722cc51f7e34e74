/*
 * Stands in for a renamed holder of JSON object edits: reading a nested object and
 * rebuilding an object with one entry of a nested object replaced.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class JsonEdits {
    private JsonEdits() {
    }

    /** The object under key; throws when it is missing or not an object. */
    public static JsonObject getObject(String key, Map json) {
        return JsonElements.asObject((JsonElement) JsonObjectsKt.getValue(key, json));
    }

    /** A copy of json whose object under key has entry put to value (the object is made if missing). */
    public static JsonObject withNested(Map json, String key, String entry, JsonElement value) {
        JsonElement nested = (JsonElement) json.get(key);
        Map<String, JsonElement> inner = new LinkedHashMap<>(nested != null ? JsonElements.asObject(nested) : Map.of());
        inner.put(entry, value);
        Map<String, JsonElement> outer = new LinkedHashMap<>(json);
        outer.put(key, new JsonObject(inner));
        return new JsonObject(outer);
    }

    // Ends an autofill request (the autofill manager's commit path calls it by this holder).
    public static void release(AutofillSession session) {
        session.release();
    }
}
