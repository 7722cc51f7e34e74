/*
 * Protobuf's SmallSortedMap (kf3 under its shrunk name) with the reads and writes that MapEntrySet
 * and SortedEntry make: the first O keys in order in the list J, the rest in the overflow map K.
 * Those files named it MutableMap, which in this package is Kotlin's own map type.
 */
package app.core;

import java.util.Map;

public class SmallSortedMap extends kf3 {
    public final void checkMutable() {
        b();
    }

    public Object put(Comparable key, Object value) {
        checkMutable();
        int index = indexOf(key);
        if (index >= 0) {
            return ((Map.Entry) J.get(index)).setValue(value);
        }
        int insert = -(index + 1);
        if (insert >= O) {
            return K.put(key, value);
        }
        // A full list moves its last entry to the overflow map to make room.
        if (J.size() == O) {
            Map.Entry last = (Map.Entry) J.remove(O - 1);
            K.put(last.getKey(), last.getValue());
        }
        J.add(insert, new SortedEntry(this, key, value));
        return null;
    }

    public Object get(Object key) {
        int index = indexOf((Comparable) key);
        return index >= 0 ? ((Map.Entry) J.get(index)).getValue() : K.get(key);
    }

    public Object remove(Object key) {
        checkMutable();
        int index = indexOf((Comparable) key);
        return index >= 0 ? h(index) : K.remove(key);
    }

    public int size() {
        return J.size() + K.size();
    }

    public void clear() {
        checkMutable();
        J.clear();
        K.clear();
    }

    // Binary search of the list by key: the index, or -(insertion point + 1).
    private int indexOf(Comparable key) {
        int low = 0;
        int high = J.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int cmp = key.compareTo(((Map.Entry) J.get(mid)).getKey());
            if (cmp > 0) {
                low = mid + 1;
            } else if (cmp < 0) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return -(low + 1);
    }
}
