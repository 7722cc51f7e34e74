/*
 * Stands in for another renamed holder of the string-field reader; calls JsonFieldReader.
 */
package app.core;

import java.util.Map;

public final class JsonReaderKey {
    private JsonReaderKey() {
    }

    public static String readString(String key, Map json) {
        return JsonFieldReader.getString(key, json);
    }
}
