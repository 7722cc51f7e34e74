/*
 * Iterates a Slots table by index: its keys for kind 1, its values otherwise. remove takes the
 * last returned entry out of the table.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SlotIterator implements Iterator {
    private final Slots table;
    private final int kind;
    private int index;
    private boolean canRemove;

    public SlotIterator(Slots table, int kind) {
        this.table = table;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < table.count;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object o = kind == 1 ? table.keyAt(index) : table.valueAt(index);
        index++;
        canRemove = true;
        return o;
    }

    @Override
    public void remove() {
        if (!canRemove) {
            throw new IllegalStateException();
        }
        index--;
        table.removeAt(index);
        canRemove = false;
    }
}
