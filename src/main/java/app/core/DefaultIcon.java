/*
 * A list that composition observes, as a screen remembers it (a back stack of routes, the
 * interactions of a control, the handlers of a gesture): every read registers the list's version
 * state with the snapshot that reads it, and every change moves that version on, so what read the
 * list is recomposed.
 */
package app.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

public final class DefaultIcon extends AbstractList<Object> implements RandomAccess {
    private final ArrayList<Object> items = new ArrayList<>();
    private final ParcelableMutableState version = new ParcelableMutableState(0, Alignment.structuralEquality);

    private void observe() {
        this.version.getValue();
    }

    private void changed() {
        this.version.setValue((Integer) this.version.getValue() + 1);
    }

    @Override
    public Object get(int index) {
        observe();
        return this.items.get(index);
    }

    @Override
    public int size() {
        observe();
        return this.items.size();
    }

    @Override
    public Object set(int index, Object element) {
        Object previous = this.items.set(index, element);
        changed();
        return previous;
    }

    @Override
    public void add(int index, Object element) {
        this.items.add(index, element);
        changed();
    }

    @Override
    public Object remove(int index) {
        Object removed = this.items.remove(index);
        changed();
        return removed;
    }
}
