/*
 * Stands in for two small library helpers: kotlinx.serialization's JsonObjectBuilder.put of a
 * string into a plain field map, and a three-part string concatenation.
 */
package app.core;

import java.util.Map;
import kotlinx.serialization.json.JsonElementKt;

public final class CoreUtils {
    private CoreUtils() {
    }

    public static void putJsonString(String value, Map fields, String key) {
        fields.put(key, JsonElementKt.JsonPrimitive(value));
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
