/*
 * Stands in for AndroidX Collection's MutableScatterMap under the name its callers use: an
 * open-addressing hash map whose callers also walk its arrays. metadata (also read as control)
 * holds one byte per slot, eight to a long: below 0x80 the low seven hash bits of a full slot,
 * 0x80 empty, 0xFE deleted, and 0xFF the sentinel at index capacity; the first group is copied
 * past the sentinel so a probe can read eight slots at once. keys and values are the slots.
 * findInsertIndex returns the index of a present key, or ~index of a slot it has claimed for it.
 */
package app.core;

import java.util.Arrays;
import java.util.Objects;

public class MultiValueMap {
    private static final long ALL_EMPTY = 0x8080808080808080L;
    private static final long BITS = 0x0101010101010101L;
    private static final long EMPTY = 0x80L;
    private static final long DELETED = 0xFEL;

    public long[] metadata;
    public long[] control;
    public Object[] keys;
    public Object[] values;
    public int capacity;
    public int size;
    private int growthLeft;

    public MultiValueMap() {
        this(6);
    }

    public MultiValueMap(int initialCapacity) {
        if (initialCapacity < 0) {
            throw new IllegalArgumentException("Capacity must be a positive value.");
        }
        initializeStorage(MapUtil.capacityFor(initialCapacity));
    }

    private void initializeStorage(int requested) {
        int newCapacity = requested > 0 ? Math.max(7, MapUtil.roundUpCapacity(requested)) : 0;
        this.capacity = newCapacity;
        if (newCapacity == 0) {
            this.metadata = MapUtil.EMPTY_GROUPS;
        } else {
            long[] groups = new long[((newCapacity + 15) & -8) >> 3];
            Arrays.fill(groups, ALL_EMPTY);
            this.metadata = groups;
            setByte(newCapacity, 0xFFL);
        }
        this.control = this.metadata;
        this.keys = new Object[newCapacity];
        this.values = new Object[newCapacity];
        this.growthLeft = MapUtil.growthLimit(newCapacity) - this.size;
    }

    private static int hash(Object key) {
        int hash = (key == null ? 0 : key.hashCode()) * -862048943;
        return hash ^ (hash << 16);
    }

    private long readByte(int index) {
        return (this.metadata[index >> 3] >> ((index & 7) << 3)) & 0xFFL;
    }

    private void setByte(int index, long value) {
        int word = index >> 3;
        int shift = (index & 7) << 3;
        this.metadata[word] = (this.metadata[word] & ~(0xFFL << shift)) | (value << shift);
    }

    private void writeMetadata(int index, long value) {
        setByte(index, value);
        setByte(((index - 7) & this.capacity) + (7 & this.capacity), value);
    }

    // The eight slot bytes starting at index.
    private long group(int index) {
        int word = index >> 3;
        int shift = (index & 7) << 3;
        return (shift == 0 ? 0 : this.metadata[word + 1] << (64 - shift)) | (this.metadata[word] >>> shift);
    }

    public final int findKeyIndex(Object key) {
        if (this.capacity == 0) {
            return -1;
        }
        int hash = hash(key);
        long tag = hash & 0x7F;
        int mask = this.capacity;
        int offset = (hash >>> 7) & mask;
        int step = 0;
        while (true) {
            long group = group(offset);
            long matched = group ^ (tag * BITS);
            long candidates = (matched - BITS) & ~matched & ALL_EMPTY;
            while (candidates != 0) {
                int index = (offset + (Long.numberOfTrailingZeros(candidates) >> 3)) & mask;
                if (Objects.equals(this.keys[index], key)) {
                    return index;
                }
                candidates &= candidates - 1;
            }
            if ((group & ~(group << 6) & ALL_EMPTY) != 0) {
                return -1;
            }
            step += 8;
            offset = (offset + step) & mask;
        }
    }

    private int findFirstAvailableSlot(int hash1) {
        int mask = this.capacity;
        int offset = hash1 & mask;
        int step = 0;
        while (true) {
            long group = group(offset);
            long free = group & (~group << 7) & ALL_EMPTY;
            if (free != 0) {
                return (offset + (Long.numberOfTrailingZeros(free) >> 3)) & mask;
            }
            step += 8;
            offset = (offset + step) & mask;
        }
    }

    public final int findInsertIndex(Object key) {
        int found = findKeyIndex(key);
        if (found >= 0) {
            return found;
        }
        int hash = hash(key);
        int index = this.capacity == 0 ? 0 : findFirstAvailableSlot(hash >>> 7);
        if (this.growthLeft == 0 && (this.capacity == 0 || readByte(index) != DELETED)) {
            // Rebuilds in place while the table is at most 25/32 full, else doubles it.
            boolean roomy = this.capacity > 8 && Long.compareUnsigned(this.size * 32L, this.capacity * 25L) <= 0;
            resize(roomy ? this.capacity : MapUtil.nextCapacity(this.capacity));
            index = findFirstAvailableSlot(hash >>> 7);
        }
        if (readByte(index) == EMPTY) {
            this.growthLeft--;
        }
        this.size++;
        writeMetadata(index, hash & 0x7F);
        return ~index;
    }

    private void resize(int newCapacity) {
        long[] oldMetadata = this.metadata;
        Object[] oldKeys = this.keys;
        Object[] oldValues = this.values;
        int oldCapacity = this.capacity;
        initializeStorage(newCapacity);
        for (int i = 0; i < oldCapacity; i++) {
            if (((oldMetadata[i >> 3] >> ((i & 7) << 3)) & 0xFFL) < 0x80L) {
                Object key = oldKeys[i];
                int hash = hash(key);
                int index = findFirstAvailableSlot(hash >>> 7);
                writeMetadata(index, hash & 0x7F);
                this.keys[index] = key;
                this.values[index] = oldValues[i];
            }
        }
    }

    public final Object get(Object key) {
        int index = findKeyIndex(key);
        return index >= 0 ? this.values[index] : null;
    }

    public final boolean contains(Object key) {
        return findKeyIndex(key) >= 0;
    }

    public final Object put(Object key, Object value) {
        int index = findInsertIndex(key);
        if (index < 0) {
            index = ~index;
        }
        Object previous = this.values[index];
        this.keys[index] = key;
        this.values[index] = value;
        return previous;
    }

    public final void set(Object key, Object value) {
        put(key, value);
    }

    public final Object remove(Object key) {
        int index = findKeyIndex(key);
        return index >= 0 ? removeValueAt(index) : null;
    }

    public final Object removeValueAt(int index) {
        this.size--;
        writeMetadata(index, DELETED);
        this.keys[index] = null;
        Object previous = this.values[index];
        this.values[index] = null;
        return previous;
    }

    public final void removeAt(int index) {
        removeValueAt(index);
    }

    public final void clear() {
        this.size = 0;
        if (this.metadata != MapUtil.EMPTY_GROUPS) {
            Arrays.fill(this.metadata, ALL_EMPTY);
            setByte(this.capacity, 0xFFL);
        }
        Arrays.fill(this.keys, null);
        Arrays.fill(this.values, null);
        this.growthLeft = MapUtil.growthLimit(this.capacity);
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final int getSize() {
        return this.size;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MultiValueMap)) {
            return false;
        }
        MultiValueMap map = (MultiValueMap) other;
        if (map.size != this.size) {
            return false;
        }
        for (int i = 0; i < this.capacity; i++) {
            if (readByte(i) < 0x80L) {
                int index = map.findKeyIndex(this.keys[i]);
                if (index < 0 || !Objects.equals(this.values[i], map.values[index])) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < this.capacity; i++) {
            if (readByte(i) < 0x80L) {
                hash += Objects.hashCode(this.keys[i]) ^ Objects.hashCode(this.values[i]);
            }
        }
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (int i = 0; i < this.capacity; i++) {
            if (readByte(i) < 0x80L) {
                if (text.length() > 1) {
                    text.append(", ");
                }
                text.append(this.keys[i]).append('=').append(this.values[i]);
            }
        }
        return text.append('}').toString();
    }
}
