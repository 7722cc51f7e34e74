/*
 * Stands in for a renamed piece of Kotlin's standard library: the map functions of
 * kotlin.collections, under the names its callers use.
 */
package app.core;

public final class MapUtils {
    private MapUtils() {
    }

    public static Object getValue(Object key, java.util.Map map) {
        return MapFactory.getValue(key, map);
    }

    public static int mapCapacity(int expectedSize) {
        return MapFactory.mapCapacity(expectedSize);
    }

    public static java.util.Map minus(Object key, java.util.Map map) {
        return MapFactory.minus(key, map);
    }

    public static java.util.Map minusKey(Object key, java.util.Map map) {
        return MapFactory.minus(key, map);
    }

    public static java.util.LinkedHashMap plus(java.util.Map map, java.util.Map other) {
        return MapFactory.plus(map, other);
    }

    public static java.util.Map mapOf(kotlin.Pair... pairs) {
        return MapFactory.mapOf(pairs);
    }
}
