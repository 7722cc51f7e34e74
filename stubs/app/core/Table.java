/*
 * Stands in for AndroidX's ArrayMap: a SimpleArrayMap (MapBacking) that is also a java.util.Map.
 * Its entry set is MapEntrySet kind 0, which walks the pairs by position.
 */
package app.core;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class Table extends MapBacking implements Map {
    public Table(int capacity) {
        super(capacity);
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    @Override
    public boolean containsValue(Object value) {
        return values().contains(value);
    }

    @Override
    public Object get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? valueAt(index) : null;
    }

    @Override
    public Object remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    @Override
    public void putAll(Map map) {
        for (Object entry : map.entrySet()) {
            put(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
        }
    }

    @Override
    public void clear() {
        while (size > 0) {
            removeAt(size - 1);
        }
    }

    @Override
    public Set entrySet() {
        return new MapEntrySet(0, this);
    }

    // The key and value views are read through a copy of the map.
    @Override
    public Set keySet() {
        return copy().keySet();
    }

    @Override
    public Collection values() {
        return copy().values();
    }

    private Map copy() {
        java.util.LinkedHashMap map = new java.util.LinkedHashMap();
        for (int i = 0; i < size; i++) {
            map.put(keyAt(i), valueAt(i));
        }
        return map;
    }
}
