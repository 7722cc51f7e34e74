/*
 * The elements of a source sequence from index start (inclusive) to end (exclusive).
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.sequences.Sequence;

public final class SliceSequence implements Sequence {
    public final Sequence source;
    public final int start;
    public final int end;

    public SliceSequence(Sequence source, int start, int end) {
        this.source = source;
        this.start = start;
        this.end = end;
    }

    @Override
    public Iterator iterator() {
        Iterator iterator = this.source.iterator();
        return new Iterator() {
            int position = 0;

            private void skip() {
                while (position < start && iterator.hasNext()) {
                    iterator.next();
                    position++;
                }
            }

            @Override
            public boolean hasNext() {
                skip();
                return position < end && iterator.hasNext();
            }

            @Override
            public Object next() {
                skip();
                if (position >= end) {
                    throw new NoSuchElementException();
                }
                position++;
                return iterator.next();
            }
        };
    }
}
