/*
 * kotlinx.serialization's JSON element builders under the letter names its callers use.
 */
package app.core;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class ps1 {
    private ps1() {
    }

    public static JsonPrimitive a(Boolean value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static JsonPrimitive b(Number value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static JsonPrimitive c(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    /** The element as a JSON object; throws when it is another kind. */
    public static JsonObject j(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }
}
