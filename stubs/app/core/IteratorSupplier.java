/*
 * A sequence over an iterator that is already open (Kotlin's Iterator.asSequence), as
 * ProviderRegistry builds its list of platform exception handlers. The kind number is the bundled
 * build's merged-class tag (2 there); it selects nothing here.
 */
package app.core;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IteratorSupplier implements Sequence {
    private final Iterator iterator;

    public IteratorSupplier(int kind, Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public Iterator iterator() {
        return iterator;
    }
}
