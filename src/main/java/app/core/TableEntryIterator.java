/*
 * Walks a MapBacking by position and hands itself out as the Map.Entry for the current slot. An
 * entry is therefore a view that moves with the iterator, not a snapshot. valid is true between
 * next() and remove(); every entry method requires it and otherwise reports that retained entries
 * are unsupported.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class TableEntryIterator implements Iterator, Map.Entry {
    public final MapBacking table;
    public int index;
    public int lastIndex;
    public boolean valid;

    public TableEntryIterator(MapBacking table) {
        this.table = table;
        // lastIndex starts at size - 1 and index at -1, so an empty table, with lastIndex -1, has
        // no next element.
        this.lastIndex = table.size - 1;
        this.index = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (this.valid) {
            if (obj instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) obj;
                // Equal to another Map.Entry whose key and value match those at the current index.
                if (Equality.areEqual(entry.getKey(), this.table.keyAt(this.index)) && Equality.areEqual(entry.getValue(), this.table.valueAt(this.index))) {
                    z = true;
                }
            }
            return z;
        }
        Require.error("This container does not support retaining Map.Entry objects");
        return false;
    }

    @Override
    public final Object getKey() {
        if (this.valid) {
            return this.table.keyAt(this.index);
        }
        Require.error("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final Object getValue() {
        if (this.valid) {
            return this.table.valueAt(this.index);
        }
        Require.error("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.lastIndex;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        if (this.valid) {
            Object key = this.table.keyAt(this.index);
            // Key hash XOR value hash, with null counted as 0, as the Map.Entry contract requires.
            int hashCode = key != null ? key.hashCode() : 0;
            Object value = this.table.valueAt(this.index);
            if (value != null) {
                i = value.hashCode();
            }
            return hashCode ^ i;
        }
        Require.error("This container does not support retaining Map.Entry objects");
        return 0;
    }

    @Override
    public final Object next() {
        // Advancing returns this same object, so an entry kept from an earlier call reads the new
        // position.
        if (hasNext()) {
            this.index += 1;
            this.valid = true;
            return this;
        }
        Errors.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (this.valid) {
            // Steps index and lastIndex back by one so the next call visits the same index again.
            // With size 3, removing at index 1 leaves index 0 and lastIndex 1, and a second remove
            // without next is refused.
            this.table.removeAt(this.index);
            this.index--;
            this.lastIndex--;
            this.valid = false;
            return;
        }
        Errors.unsupported();
    }

    @Override
    public final Object setValue(Object obj) {
        if (this.valid) {
            return this.table.setValueAt(this.index, obj);
        }
        Require.error("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
