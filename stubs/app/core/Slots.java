/*
 * Three things under one name that callers use: Composer.EMPTY (the marker of an empty remembered
 * slot) as Slots.empty, a small table of keys to values kept in insertion order (the stand-in for
 * androidx.collection's array map that IndexedSetView shows the keys of), and a sheet's semantics
 * action keys.
 */
package app.core;

import java.util.ArrayList;
import java.util.Objects;

public final class Slots {
    public static final EmptyMarker empty = Composer.EMPTY;
    // A sheet's semantics actions (see ActionKeys): dismiss, expand and collapse.
    public static final PropertyKey labelSlot = ActionKeys.dismiss;
    public static final PropertyKey secondSlot = ActionKeys.expand;
    public static final PropertyKey thirdSlot = ActionKeys.collapse;

    private final ArrayList<Object> keys = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();
    public int count;

    public int indexOfKey(Object key) {
        for (int i = 0; i < keys.size(); i++) {
            if (Objects.equals(keys.get(i), key)) {
                return i;
            }
        }
        return -1;
    }

    public Object get(Object key) {
        int i = indexOfKey(key);
        return i < 0 ? null : values.get(i);
    }

    public Object put(Object key, Object value) {
        int i = indexOfKey(key);
        if (i >= 0) {
            return values.set(i, value);
        }
        keys.add(key);
        values.add(value);
        count = keys.size();
        return null;
    }

    public Object keyAt(int index) {
        return keys.get(index);
    }

    public Object valueAt(int index) {
        return values.get(index);
    }

    public Object removeAt(int index) {
        keys.remove(index);
        Object old = values.remove(index);
        count = keys.size();
        return old;
    }

    public boolean isEmpty() {
        return count == 0;
    }

    public void clear() {
        keys.clear();
        values.clear();
        count = 0;
    }
}
