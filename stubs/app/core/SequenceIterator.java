/*
 * Stand-in for Kotlin's sequence builder iterator under the name its callers hold it by; hands on
 * to the real one.
 */
package app.core;

import java.util.Iterator;

public final class SequenceIterator implements Iterator {
    private final Iterator delegate;

    public SequenceIterator(Iterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }
}
