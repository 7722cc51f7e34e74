/*
 * Stands in for AndroidX collection's MutableLongList: longs in content, of which the first size
 * are in use; content grows as values are added.
 */
package app.core;

import java.util.Arrays;

public final class GrowableLongArray {
    public long[] content;
    public int size;

    public GrowableLongArray(int capacity) {
        this.content = new long[capacity];
    }

    public boolean add(long value) {
        if (this.size == this.content.length) {
            this.content = Arrays.copyOf(this.content, Math.max(this.size + 1, this.size * 3 / 2));
        }
        this.content[this.size++] = value;
        return true;
    }
}
