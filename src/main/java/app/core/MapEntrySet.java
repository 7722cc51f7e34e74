/*
 * Exposes a map's entries as a Set, and kind selects the backing. Kind 0 wraps a Table and uses it
 * only for iteration and size; the other set operations fall back to AbstractSet. Kind 1 wraps a
 * MutableMap and routes add, remove, contains and clear straight to the map. Any kind other than 0
 * iterates and counts through the MutableMap.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySet extends AbstractSet {
    public final int kind;
    public final Map backing;
    public MapEntrySet(int kind, Map backing) {
        this.kind = kind;
        this.backing = backing;
    }

    @Override
    public boolean add(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // An entry whose key already maps to an equal value counts as a duplicate. An
                // entry with a different value overwrites the old one through put, and add returns
                // true.
                if (contains(entry)) {
                    return false;
                }
                ((kf3) this.backing).put((Comparable) entry.getKey(), entry.getValue());
                return true;
            default:
                // AbstractSet's add throws UnsupportedOperationException, so a kind-0 set cannot
                // be added to.
                return super.add(obj);
        }
    }

    @Override
    public void clear() {
        switch (this.kind) {
            case 1:
                ((kf3) this.backing).clear();
                break;
            default:
                super.clear();
                break;
        }
    }

    @Override
    public boolean contains(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                Object mapValue = ((kf3) this.backing).get(entry.getKey());
                Object value = entry.getValue();
                // Values match by reference or equals, so a null entry value matches only when get
                // also returns null.
                return mapValue == value || (mapValue != null && mapValue.equals(value));
            default:
                return super.contains(obj);
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new TableEntryIterator((Table) this.backing);
            default:
                return new EntryIterator((kf3) this.backing);
        }
    }

    @Override
    public boolean remove(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // Removes the key only while it still maps to an equal value. An entry carrying an
                // outdated value leaves the map unchanged and returns false.
                if (!contains(entry)) {
                    return false;
                }
                ((kf3) this.backing).remove(entry.getKey());
                return true;
            default:
                return super.remove(obj);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                // Reads the table's size field directly instead of counting entries.
                return ((Table) this.backing).size;
            default:
                return ((kf3) this.backing).size();
        }
    }
}
