/*
 * Stands in for protobuf's SmallSortedMap under its renamed name: entries kept sorted in the list
 * J up to O of them, the rest in the sorted overflow map K; b() checks that the map may still
 * change and h(index) removes the list entry at index.
 */
package app.core;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class kf3 extends AbstractMap {
    public static final int O = 16;

    public final List J = new ArrayList();
    public final TreeMap K = new TreeMap();
    public boolean immutable;

    public final void b() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    // Removes the list entry at index and, if any overflow entries are waiting, moves the first
    // of them into the list.
    public final Object h(int index) {
        b();
        Object value = ((Map.Entry) this.J.remove(index)).getValue();
        if (!this.K.isEmpty()) {
            Iterator iterator = this.K.entrySet().iterator();
            Map.Entry first = (Map.Entry) iterator.next();
            this.J.add(new java.util.AbstractMap.SimpleEntry(first.getKey(), first.getValue()));
            iterator.remove();
        }
        return value;
    }

    // The position of key in J, or -(insertion point) - 1 when it is not there.
    private int search(Comparable key) {
        int low = 0;
        int high = J.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int cmp = key.compareTo(((Map.Entry) J.get(mid)).getKey());
            if (cmp == 0) {
                return mid;
            }
            if (cmp < 0) {
                high = mid - 1;
            } else {
                low = mid + 1;
            }
        }
        return -(low + 1);
    }

    // Keys are Comparable; the first O of them in order sit in J, the others in K.
    public Object put(Comparable key, Object value) {
        b();
        int index = search(key);
        if (index >= 0) {
            return ((Map.Entry) J.get(index)).setValue(value);
        }
        int insert = -(index + 1);
        if (insert >= O) {
            return K.put(key, value);
        }
        if (J.size() == O) {
            Map.Entry last = (Map.Entry) J.remove(O - 1);
            K.put(last.getKey(), last.getValue());
        }
        J.add(insert, new java.util.AbstractMap.SimpleEntry(key, value));
        return null;
    }

    @Override
    public Object put(Object key, Object value) {
        return put((Comparable) key, value);
    }

    @Override
    public Object get(Object key) {
        int index = search((Comparable) key);
        return index >= 0 ? ((Map.Entry) J.get(index)).getValue() : K.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return search((Comparable) key) >= 0 || K.containsKey(key);
    }

    @Override
    public Object remove(Object key) {
        b();
        int index = search((Comparable) key);
        if (index >= 0) {
            return h(index);
        }
        return K.isEmpty() ? null : K.remove(key);
    }

    @Override
    public void clear() {
        b();
        J.clear();
        K.clear();
    }

    @Override
    public int size() {
        return J.size() + K.size();
    }

    // Its entries in key order: J's, then K's (MapEntrySet kind 1 is the same view).
    @Override
    public Set entrySet() {
        return new java.util.AbstractSet() {
            @Override
            public Iterator iterator() {
                return new EntryIterator(kf3.this);
            }

            @Override
            public int size() {
                return kf3.this.size();
            }
        };
    }
}
