/*
 * Stands in for a renamed holder of kotlinx.serialization.json's element accessors; calls
 * JsonElements.
 */
package app.core;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonAccess {
    private JsonAccess() {
    }

    public static JsonObject jsonObject(JsonElement element) {
        return JsonElements.asObject(element);
    }

    public static JsonObject asJsonObject(JsonElement element) {
        return JsonElements.asObject(element);
    }

    public static JsonArray jsonArray(JsonElement element) {
        return JsonElements.asArray(element);
    }

    public static JsonPrimitive jsonPrimitive(JsonElement element) {
        return JsonElements.asPrimitive(element);
    }

    /** The content as an int; throws NumberFormatException when it is not one. */
    public static int intValue(JsonPrimitive primitive) {
        return JsonElementKt.getInt(primitive);
    }

    public static Integer intOrNull(JsonPrimitive primitive) {
        return JsonElements.intOrNull(primitive);
    }
}
