/*
 * Stands in for a renamed piece of Kotlin's standard library: the map functions of
 * kotlin.collections, under the names its callers use.
 */
package app.core;

public final class MapHelpers {
    private MapHelpers() {
    }

    public static Object getValue(Object key, java.util.Map map) {
        return MapFactory.getValue(key, map);
    }

    public static int mapCapacity(int expectedSize) {
        return MapFactory.mapCapacity(expectedSize);
    }
}
