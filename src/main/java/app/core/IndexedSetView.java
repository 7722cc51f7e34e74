/*
 * Presents the keys of a Slots table as a Collection that supports queries and removal but not
 * addition. Lookups, removals, iteration and array copies all go straight to the table by index,
 * so a change through the view changes the table. add and addAll always throw
 * UnsupportedOperationException.
 */
package app.core;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class IndexedSetView
        implements Collection {
    public final Slots store;

    public IndexedSetView(Slots slots) {
        this.store = slots;
    }

    @Override
    public boolean add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        // Clearing the view clears the whole underlying table.
        this.store.clear();
    }

    @Override
    public boolean contains(Object object) {
        // A negative index from indexOfKey means the key is absent.
        int n = this.store.indexOfKey(object);
        return n >= 0;
    }

    @Override
    public boolean containsAll(Collection collection) {
        for (Object object : collection) {
            if (!this.contains(object)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        return this.store.isEmpty();
    }

    @Override
    public Iterator iterator() {
        SlotIterator object = new SlotIterator(this.store, 1);
        return object;
    }

    @Override
    public boolean remove(Object object) {
        Slots tableVar = this.store;
        // Removes at most one entry, the slot found for the key.
        int n = tableVar.indexOfKey(object);
        if (n >= 0) {
            tableVar.removeAt(n);
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection object) {
        Slots tableVar = this.store;
        int n = tableVar.count;
        boolean bl = false;
        // After each removal the loop steps n2 back and lowers n. The key now at the same index is
        // checked next, and the bound matches the smaller table. For example, removing index 2 of
        // 5 rechecks index 2 with 4 keys left.
        for (int n2 = 0; n2 < n; n2++) {
            if (object.contains(tableVar.keyAt(n2))) {
                tableVar.removeAt(n2);
                n2--;
                n--;
                bl = true;
            }
        }
        return bl;
    }

    @Override
    public boolean retainAll(Collection object) {
        Slots tableVar = this.store;
        int n = tableVar.count;
        boolean bl = false;
        for (int n2 = 0; n2 < n; n2++) {
            // Uses the same index rewind as removeAll, but removes the keys the argument does not
            // contain.
            if (!object.contains(tableVar.keyAt(n2))) {
                tableVar.removeAt(n2);
                n2--;
                n--;
                bl = true;
            }
        }
        return bl;
    }

    @Override
    public int size() {
        return this.store.count;
    }

    @Override
    public Object[] toArray(Object[] objectArray) {
        Slots tableVar = this.store;
        int n = tableVar.count;
        // An array that is too small is replaced by a new one of the same component type, sized to
        // the count.
        if (objectArray.length < n) {
            objectArray = (Object[]) Array.newInstance(objectArray.getClass().getComponentType(), n);
        }
        for (int n3 = 0; n3 < n; n3++) {
            objectArray[n3] = tableVar.keyAt(n3);
        }
        // When the array is larger, a null is written right after the last key. For example, count
        // 3 into length 5 sets index 3 and leaves index 4 untouched.
        if (objectArray.length > n) {
            objectArray[n] = null;
        }
        return objectArray;
    }

    @Override
    public Object[] toArray() {
        Slots tableVar = this.store;
        int n = tableVar.count;
        Object[] objectArray = new Object[n];
        for (int n2 = 0; n2 < n; n2++) {
            objectArray[n2] = tableVar.keyAt(n2);
        }
        return objectArray;
    }
}
