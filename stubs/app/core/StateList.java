/*
 * Stand-in for the Compose runtime's SnapshotStateList: a list whose reads are observed and whose
 * writes are reported like a state's, so composables that read it run again when it changes.
 */
package app.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

public class StateList extends AbstractList<Object> {
    private final ArrayList<Object> items = new ArrayList<>();

    public StateList() {
    }

    public StateList(Collection<?> initial) {
        items.addAll(initial);
    }

    private void changed() {
        modCount++;
        SnapshotKt.notifyWrite(SnapshotKt.currentSnapshot(), this);
    }

    @Override
    public Object get(int index) {
        SnapshotKt.notifyRead(this);
        return items.get(index);
    }

    @Override
    public int size() {
        SnapshotKt.notifyRead(this);
        return items.size();
    }

    @Override
    public Object set(int index, Object element) {
        Object old = items.set(index, element);
        changed();
        return old;
    }

    @Override
    public void add(int index, Object element) {
        items.add(index, element);
        changed();
    }

    @Override
    public Object remove(int index) {
        Object old = items.remove(index);
        changed();
        return old;
    }
}
