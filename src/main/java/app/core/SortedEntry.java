/*
 * Map entry ordered by its key: compareTo compares keys only, while equals and hashCode follow the
 * general Map.Entry contract on key and value together. The entry keeps a reference to its owning
 * kf3 (SmallSortedMap), and setValue asks that map (b()) whether it may change first.
 */
package app.core;

import java.util.Map;

public final class SortedEntry implements Map.Entry, Comparable {
    public final Comparable key;
    public Object value;
    public final kf3 map;

    public SortedEntry(kf3 mutableMap, Comparable comparable, Object obj) {
        this.map = mutableMap;
        this.key = comparable;
        this.value = obj;
    }

    /**
     * Casts its argument to SortedEntry, so comparing against any other type throws
     * ClassCastException; a null key here throws NullPointerException.
     */
    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        SortedEntry sortedEntry = (SortedEntry) obj;
        return this.key.compareTo(sortedEntry.key);
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        // A different object is equal only when it is a Map.Entry whose key and value both match,
        // with null matching only null.
        if (obj != this) {
            if (obj instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                Comparable comparable = this.key;
                if (comparable == null ? key == null : comparable.equals(key)) {
                    Object obj2 = this.value;
                    Object value = entry.getValue();
                    if (obj2 == null ? value == null : obj2.equals(value)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    /**
     * XOR of the key and value hashes, with null counted as 0; for example key hash 6 and a null
     * value give 6.
     */
    @Override // java.util.Map.Entry
    public final int hashCode() {
        Comparable comparable = this.key;
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        return hashCode ^ (obj != null ? obj.hashCode() : 0);
    }

    /**
     * The mutability check b() runs first, so if it throws, the stored value is left unchanged; otherwise the
     * previous value is returned.
     */
    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        this.map.b();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
