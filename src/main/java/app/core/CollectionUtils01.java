/*
 * Map lookup of a value that must be present (see MapUtils.getValue).
 */
package app.core;

public final class CollectionUtils01 {
    private CollectionUtils01() {
    }

    public static Object getValue(Object key, java.util.Map map) {
        return MapUtils.getValue(key, map);
    }
}
