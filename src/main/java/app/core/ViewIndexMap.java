/*
 * The list index of each view: put records it, indexOf gives it or -1, getIndex gives it and
 * throws for a view never put.
 */
package app.core;

import java.util.IdentityHashMap;

public final class ViewIndexMap {
    private final IdentityHashMap<Object, Integer> indexes = new IdentityHashMap<>();

    public void put(int index, Object view) {
        this.indexes.put(view, index);
    }

    public int indexOf(Object view) {
        Integer index = this.indexes.get(view);
        return index != null ? index : -1;
    }

    public int getIndex(Object view) {
        Integer index = this.indexes.get(view);
        if (index == null) {
            throw new java.util.NoSuchElementException("There is no key " + view + " in the map");
        }
        return index;
    }
}
