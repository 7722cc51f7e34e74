/*
 * Sequence that can be iterated only once. iterator() atomically takes the wrapped sequence and
 * clears it, so only the first caller gets a real iterator, even when several threads race. Later
 * calls go to Checks.check with an error message and return null.
 */
package app.core;

import kotlin.sequences.Sequence;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements Sequence {
    public final AtomicReference source;

    public OnceSequence(Sequence sequence) {
        source = new AtomicReference(sequence);
    }

    @Override
    public final Iterator iterator() {
        Sequence sequence = (Sequence) source.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        }
        Checks.check("This sequence can be consumed only once.");
        return null;
    }
}
