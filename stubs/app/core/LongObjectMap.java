/*
 * Stands in for AndroidX's LongSparseArray: values kept by sorted long keys. A removed entry is
 * marked DELETED in place and garbage is set; the deleted slots are dropped before the arrays grow.
 */
package app.core;

import java.util.Arrays;

public final class LongObjectMap {
    public static final Object DELETED = new Object();

    public long[] keys;
    public Object[] values;
    public int size;
    public boolean garbage;

    public LongObjectMap(int capacity) {
        this.keys = new long[Math.max(capacity, 1)];
        this.values = new Object[Math.max(capacity, 1)];
    }

    public void put(long key, Object value) {
        int index = SupportFns.binarySearch(this.size, key, this.keys);
        if (index >= 0) {
            this.values[index] = value;
            return;
        }
        index = ~index;
        if (index < this.size && this.values[index] == DELETED) {
            this.keys[index] = key;
            this.values[index] = value;
            return;
        }
        if (this.garbage && this.size >= this.keys.length) {
            compact();
            index = ~SupportFns.binarySearch(this.size, key, this.keys);
        }
        if (this.size >= this.keys.length) {
            int capacity = this.size * 2;
            this.keys = Arrays.copyOf(this.keys, capacity);
            this.values = Arrays.copyOf(this.values, capacity);
        }
        System.arraycopy(this.keys, index, this.keys, index + 1, this.size - index);
        System.arraycopy(this.values, index, this.values, index + 1, this.size - index);
        this.keys[index] = key;
        this.values[index] = value;
        this.size++;
    }

    private void compact() {
        int kept = 0;
        for (int i = 0; i < this.size; i++) {
            if (this.values[i] != DELETED) {
                this.keys[kept] = this.keys[i];
                this.values[kept] = this.values[i];
                kept++;
            }
        }
        Arrays.fill(this.values, kept, this.size, null);
        this.size = kept;
        this.garbage = false;
    }
}
