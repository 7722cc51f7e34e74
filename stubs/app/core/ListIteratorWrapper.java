/*
 * Stands in for the iterator of Kotlin's reversed list view: walks the wrapped list iterator
 * backwards.
 */
package app.core;

import java.util.Iterator;
import java.util.ListIterator;

public final class ListIteratorWrapper implements Iterator {
    public final ListIterator delegate;

    public ListIteratorWrapper(ListIterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasPrevious();
    }

    @Override
    public Object next() {
        return delegate.previous();
    }
}
