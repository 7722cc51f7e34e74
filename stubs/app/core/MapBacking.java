/*
 * Stands in for AndroidX's SimpleArrayMap as bundled into app.core: keys and values kept side by
 * side in arrays and reached by position.
 */
package app.core;

import java.util.ArrayList;

public class MapBacking {
    private final ArrayList keys;
    private final ArrayList values;
    public int size;

    public MapBacking(int capacity) {
        keys = new ArrayList(capacity);
        values = new ArrayList(capacity);
    }

    public Object keyAt(int index) {
        return keys.get(index);
    }

    public Object valueAt(int index) {
        return values.get(index);
    }

    public Object setValueAt(int index, Object value) {
        return values.set(index, value);
    }

    public Object removeAt(int index) {
        keys.remove(index);
        size--;
        return values.remove(index);
    }

    public int indexOfKey(Object key) {
        return keys.indexOf(key);
    }

    /** Replaces the value of key, or adds the pair at the end; returns the old value or null. */
    public Object put(Object key, Object value) {
        int index = keys.indexOf(key);
        if (index >= 0) {
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        size++;
        return null;
    }
}
