/*
 * Growable buffer of doubles. Only the first size slots are in use, and values may be longer than
 * that.
 */
package app.core;

import java.util.Arrays;

public final class DoubleArrayList extends ArrayBuilderBase {
    public double[] values;
    public int size;

    @Override
    public final Object toArray() {
        // Returns a copy trimmed to size, so the spare capacity is never exposed.
        double[] copy = Arrays.copyOf(values, size);
        return copy;
    }

    @Override
    public final void ensureCapacity(int i) {
        double[] current = values;
        if (current.length < i) {
            int length = current.length * 2;
            if (i >= length) {
                length = i;
            }
            this.values = Arrays.copyOf(current, length);
        }
    }

    @Override
    public final int size() {
        return this.size;
    }
}
