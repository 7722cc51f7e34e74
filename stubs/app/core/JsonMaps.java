/*
 * Stands in for a renamed helper that puts a string as a JSON primitive into a map being built.
 */
package app.core;

import java.util.Map;

public final class JsonMaps {
    private JsonMaps() {
    }

    public static void putString(String value, Map map, String key) {
        map.put(key, JsonElements.ofString(value));
    }
}
