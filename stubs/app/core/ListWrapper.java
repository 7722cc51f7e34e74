/*
 * Stands in for Kotlin's reversed list view (asReversed): the list read from its end, whose
 * iterator walks the wrapped list backwards.
 */
package app.core;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

public final class ListWrapper extends AbstractList {
    public final List delegate;

    public ListWrapper(List delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get(int index) {
        return delegate.get(delegate.size() - 1 - index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public Iterator iterator() {
        return new ListIteratorWrapper(delegate.listIterator(delegate.size()));
    }
}
