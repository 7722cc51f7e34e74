/*
 * A fixed-capacity ring of elements: size of them, starting at startIndex and wrapping at
 * capacity.
 */
package app.core;

public final class RingBuffer {
    public final Object[] elements;
    public final int capacity;
    public int startIndex;
    public int size;

    public RingBuffer(Object[] elements, int size) {
        this.elements = elements;
        this.capacity = elements.length;
        this.size = size;
    }
}
