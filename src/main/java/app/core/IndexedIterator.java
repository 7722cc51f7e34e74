/*
 * Walks an IndexedList by position, from 0 up to the size read once at construction, fetching each
 * item with get. Items added to the source afterwards are not visited, and remove always throws.
 */
package app.core;

import java.util.Iterator;

public final class IndexedIterator implements Iterator {
    public final IndexedList source;
    public int index;
    public final int size;

    public IndexedIterator(IndexedList source) {
        this.source = source;
        this.index = 0;
        this.size = source.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        // Past the end, next calls throwNoSuchElement instead of reading; for a size of 2, the
        // third call lands there.
        int current = this.index;
        if (current < this.size) {
            this.index = current + 1;
            return this.source.get(current);
        }
        CollectionErrors.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
