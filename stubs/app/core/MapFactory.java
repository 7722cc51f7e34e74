/*
 * Stands in for a renamed piece of Kotlin's standard library: the map functions of
 * kotlin.collections (getValue, plus, minus, mapOf, mapCapacity), handed on to MapsKt.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapFactory {
    private MapFactory() {
    }

    /** The value under key; NoSuchElementException when the map has none. */
    public static Object getValue(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }

    public static Object get(Object key, Map map) {
        return getValue(key, map);
    }

    public static Object getOrCreate(Object key, Map map) {
        return getValue(key, map);
    }

    public static Object getOrFail(Object key, Map map) {
        return getValue(key, map);
    }

    public static Object getRequired(Object key, Map map) {
        return getValue(key, map);
    }

    public static Object lookup(Object key, Map map) {
        return getValue(key, map);
    }

    public static Object find(Object key, Map map) {
        return getValue(key, map);
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static LinkedHashMap copyOf(Map map) {
        return new LinkedHashMap(map);
    }

    /** The map without key, in a new map. */
    public static Map minus(Object key, Map map) {
        return MapsKt.minus(map, key);
    }

    public static Map without(Object key, Map map) {
        return minus(key, map);
    }

    public static Map withoutKey(Object key, Map map) {
        return minus(key, map);
    }

    public static Map removeKey(Object key, Map map) {
        return minus(key, map);
    }

    public static LinkedHashMap plus(Map map, Map other) {
        LinkedHashMap result = new LinkedHashMap(map);
        result.putAll(other);
        return result;
    }

    public static LinkedHashMap plus(Map map, Pair pair) {
        LinkedHashMap result = new LinkedHashMap(map);
        result.put(pair.getFirst(), pair.getSecond());
        return result;
    }

    public static LinkedHashMap plus(Map map, FormField pair) {
        return plus(map, new Pair(pair.first, pair.second));
    }

    public static Map mapOf(String key, Object value) {
        return MapsKt.mapOf(new Pair(key, value));
    }

    public static Map mapOf(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
