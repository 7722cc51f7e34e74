/*
 * Iterates a DropTakeSequence: skips the first count elements of its source, then yields the rest.
 */
package app.core;

import java.util.Iterator;

public final class DropTakeIterator implements Iterator {
    public final Iterator source;
    public int left;

    public DropTakeIterator(DropTakeSequence sequence) {
        this.source = sequence.source.iterator();
        this.left = sequence.count;
    }

    private void drop() {
        while (this.left > 0 && this.source.hasNext()) {
            this.source.next();
            this.left--;
        }
    }

    @Override
    public boolean hasNext() {
        drop();
        return this.source.hasNext();
    }

    @Override
    public Object next() {
        drop();
        return this.source.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
