/*
 * Stands in for kotlinx.serialization's IntArrayBuilder: the first size entries of buffer.
 */
package app.core;

import java.util.Arrays;

public final class IntArrayBuilder extends ArrayBuilderBase {
    public int[] buffer = new int[0];
    public int size;

    @Override
    public Object toArray() {
        return Arrays.copyOf(this.buffer, this.size);
    }

    @Override
    public void ensureCapacity(int capacity) {
        if (this.buffer.length < capacity) {
            this.buffer = Arrays.copyOf(this.buffer, Math.max(capacity, this.buffer.length * 2));
        }
    }

    @Override
    public int size() {
        return this.size;
    }
}
