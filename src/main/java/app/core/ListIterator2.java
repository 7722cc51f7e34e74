/*
 * Read-only iterator over a RingBuffer that copies the start index and size at construction, then
 * walks forward with wraparound. hasNext and next share a small state machine in which advance is
 * the only step that fetches an element.
 */
package app.core;

import java.util.Iterator;

public final class ListIterator2 implements Iterator, Effect {
    public final RingBuffer buffer;
    public int head;
    public Object nextValue;
    public int remaining;
    /**
     * 0 means nothing is fetched, 1 a value is ready, 2 the iterator is exhausted, and 3 a fetch
     * is in progress, which hasNext treats as failed.
     */
    public int state;

    public ListIterator2(RingBuffer ringBuffer) {
        this.buffer = ringBuffer;
        this.remaining = ringBuffer.size;
        this.head = ringBuffer.startIndex;
    }

    public final boolean advance() {
        this.state = 3;
        int i = this.remaining;
        if (i == 0) {
            this.state = 2;
            return false;
        }
        RingBuffer ringBuffer = this.buffer;
        Object[] objArr = ringBuffer.elements;
        int i2 = this.head;
        this.nextValue = objArr[i2];
        this.state = 1;
        // Wraps at capacity; e.g. capacity 4, start 3 and size 2 read index 3, then index 0.
        this.head = (i2 + 1) % ringBuffer.capacity;
        this.remaining = i - 1;
        return true;
    }

    @Override
    public final boolean hasNext() {
        int i = this.state;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    return false;
                }
                Require.throwIllegalArgument("hasNext called when the iterator is in the FAILED state.");
                return false;
            }
            return true;
        }
        return advance();
    }

    @Override
    public final Object next() {
        int i = this.state;
        // A value fetched by hasNext is returned without advancing again, so hasNext can be called
        // any number of times between next calls.
        if (i == 1) {
            this.state = 0;
            return this.nextValue;
        }
        // Past the end, this throws through Errors.throwNoSuchElement.
        if (i == 2 || !advance()) {
            Errors.throwNoSuchElement();
            return null;
        }
        this.state = 0;
        return this.nextValue;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
