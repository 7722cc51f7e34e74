/*
 * Stands in for another renamed holder of the string and long field readers; calls
 * JsonFieldReader.
 */
package app.core;

import java.util.Map;

public final class JsonObjectLenient {
    private JsonObjectLenient() {
    }

    public static String getString(String key, Map json) {
        return JsonFieldReader.getString(key, json);
    }

    public static long getLong(String key, Map json) {
        return JsonFieldReader.getLong(key, json);
    }
}
