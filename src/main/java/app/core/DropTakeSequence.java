/*
 * Sequence that holds a source and a non-negative count. chunk and take build new sequences from
 * the combined count instead of nesting wrappers, and wrap this instead when the sum overflows.
 */
package app.core;

import kotlin.sequences.Sequence;
import java.util.Iterator;

public final class DropTakeSequence implements Sequence, ChunkedStream {
    public final Sequence source;
    public final int count;

    public DropTakeSequence(Sequence source, int count) {
        source.getClass();
        this.source = source;
        this.count = count;
        if (count < 0) {
            String s = "count must be non-negative, but was " + count + ".";
            throw new IllegalArgumentException(s.toString());
        }
    }

    @Override
    public final Sequence chunk(int i) {
        int newCount = count + i;
        // Example: count 5 with i 3 gives DropTakeSequence(source, 8). If count + i wraps below
        // zero, this sequence is wrapped instead.
        if (newCount < 0) return new DropTakeSequence(this, i);
        return new DropTakeSequence(source, newCount);
    }

    @Override
    public final Iterator iterator() {
        return new DropTakeIterator(this);
    }

    @Override
    public final Sequence take() {
        int b = this.count;
        int i = b + 8;
        // Same overflow guard as chunk: a count of Integer.MAX_VALUE makes count + 8 negative.
        if (i < 0) return new SingletonIterable(this);
        return new SliceSequence(source, b, i);
    }
}
