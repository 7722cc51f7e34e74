/*
 * Stands in for Kotlin's GeneratorSequence: the first value from first, each following one from
 * next applied to the one before, until a value is null.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.Sequence;

public final class StrictFilterSequence implements Sequence {
    public final Function0 first;
    public final Transform next;

    public StrictFilterSequence(Function0 first, Transform next) {
        this.first = first;
        this.next = next;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            private Object value;
            private int state = -2;

            private void advance() {
                value = state == -2 ? first.invoke() : next.transform(value);
                state = value == null ? 0 : 1;
            }

            @Override
            public boolean hasNext() {
                if (state < 0) advance();
                return state == 1;
            }

            @Override
            public Object next() {
                if (!hasNext()) throw new NoSuchElementException();
                state = -1;
                return value;
            }
        };
    }
}
