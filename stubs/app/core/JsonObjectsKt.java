/*
 * Stands in for the renamed holder of Kotlin's map helpers as the JSON code uses them on JSON
 * objects and other maps (getValue, minus, plus, mapOf, mapCapacity). Each name hands on to
 * kotlin.collections.MapsKt.
 */
package app.core;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public final class JsonObjectsKt {
    private JsonObjectsKt() {
    }

    /** The value under key; throws NoSuchElementException when the map has none. */
    public static Object getValue(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }

    public static Object lookup(Object key, Map map) {
        return getValue(key, map);
    }

    public static Object field(Object key, Map map) {
        return getValue(key, map);
    }

    public static Object get(Object key, Map map) {
        return getValue(key, map);
    }

    public static Object jsonField(Object key, Map map) {
        return getValue(key, map);
    }

    public static Object getRequired(Object key, Map map) {
        return getValue(key, map);
    }

    public static Object getElement(Object key, Map map) {
        return getValue(key, map);
    }

    public static Object requireValue(Object key, Map map) {
        return getValue(key, map);
    }

    public static Object parse(Object key, Map map) {
        return getValue(key, map);
    }

    /** A copy of map without key. */
    public static Map withoutKey(Object key, Map map) {
        return MapsKt.minus(map, key);
    }

    public static Map without(Object key, Map map) {
        return withoutKey(key, map);
    }

    /** A copy of the map with the pair put in, or of the set or list with the element added. */
    @SuppressWarnings("unchecked")
    public static <T> T withAdded(Object element, Object target) {
        if (target instanceof Map) {
            return (T) MapsKt.plus((Map) target, (Pair) element);
        }
        if (target instanceof Set) {
            return (T) SetsKt.plus((Set) target, element);
        }
        return (T) CollectionsKt.plus((Collection) target, element);
    }

    public static Map plus(Map map, Map other) {
        return MapsKt.plus(map, other);
    }

    public static Map mapOf(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** The initial capacity of a hash map meant to hold size entries. */
    public static int mapCapacity(int size) {
        return MapsKt.mapCapacity(size);
    }

    public static int capacityFor(int size) {
        return mapCapacity(size);
    }
}
