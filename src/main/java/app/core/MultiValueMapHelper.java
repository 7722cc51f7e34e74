/*
 * Wraps a MultiValueMap whose entries hold either one plain value or an ItemQueue of values.
 * Static helpers pop the last value stored under the null key and flatten every value into one
 * queue. Equality and hash delegate to the wrapped map.
 */
package app.core;

public final class MultiValueMapHelper {
    public MultiValueMapHelper(MultiValueMap map) {
        this.map = map;
    }
    public final MultiValueMap map;
    /**
     * Works only on the null key. A plain value is removed and returned. For a queue, the last
     * item is popped; an emptied queue loses its entry, and a queue left with one item is replaced
     * by that bare item. E.g. [a, b] returns b and leaves a. An empty queue raises an error.
     */
    public static Object removeLast(MultiValueMap map) {
        Object value = map.get(null);
        if (value == null) {
            return null;
        }
        if (value instanceof ItemQueue) {
            ItemQueue queue = (ItemQueue) value;
            if (!queue.isEmpty()) {
                int last = queue.size - 1;
                Object item = queue.get(last);
                queue.removeAt(last);
                // Dereferences the popped item, so a null item fails here rather than being
                // returned.
                item.getClass();
                if (queue.isEmpty()) {
                    map.remove(null);
                }
                if (queue.size == 1) {
                    map.set(null, queue.first());
                }
                return item;
            }
            Errors.throwNoSuchElement("List is empty.");
            return null;
        }
        map.remove(null);
        return value;
    }
    /**
     * An empty map returns the shared EmptyQueue.EMPTY; every other map gets a newly allocated
     * queue that holds each plain value and each queued item in slot order.
     */
    public static ItemQueue valuesOf(MultiValueMap map) {
        if (map.isEmpty()) {
            return EmptyQueue.EMPTY;
        }
        ItemQueue b = new ItemQueue();
        Object[] objArr = map.values;
        long[] jArr = map.metadata;
        // length is the index of the last metadata group that is scanned; the final metadata word
        // is never read.
        int length = jArr.length - 2;
        if (length < 0) {
            return b;
        }
        int i = 0;
        // Walks the metadata groups; a byte below 0x80 marks an occupied slot
        while (true) {
            long j = jArr[i];
            if (((((~j) << 7) & j) & (-9187201950435737472L)) != -9187201950435737472L) {
                boolean z = i == length;
                // The expression gives 8 for every group before the last and 7 for the last. E.g.
                // at i == length, ~0 is -1, and -1 >>> 31 is 1, so 8 - 1 = 7.
                int i2 = 8 - ((~(i - length)) >>> 31);
                for (int i3 = 0; i3 < i2; i3++) {
                    if ((j & 255) < 128) {
                        // Each group covers 8 slots, so the slot index is group * 8 + position;
                        // e.g. group 2, position 3 is slot 19.
                        Object obj2 = objArr[(i << 3) + i3];
                        if (obj2 instanceof ItemQueue) {
                            ItemQueue queue = (ItemQueue) obj2;
                            if (!queue.isEmpty()) {
                                int i4 = b.size + queue.size;
                                Object[] objArr2 = b.content;
                                if (objArr2.length < i4) {
                                    b.ensureCapacity(i4, objArr2);
                                }
                                Object[] objArr3 = b.content;
                                // Queued items are copied in bulk after growing the buffer enough
                                // for the combined size, so their order is kept.
                                ArrayUtil.copyInto(queue.content, objArr3, b.size, 0, queue.size);
                                b.size += queue.size;
                            }
                        } else {
                            obj2.getClass();
                            b.add(obj2);
                        }
                    }
                    j >>= 8;
                }
                // Only the last group scans fewer than 8 slots, so this exit and the i == length
                // check below both end the loop after the last group.
                if (i2 != 8) {
                    break;
                }
            }
            if (i == length) {
                break;
            }
            i++;
        }
        return b;
    }
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof MultiValueMapHelper) && this.map.equals(((MultiValueMapHelper) obj).map);
    }
    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }
    @Override
    public final String toString() {
        return "MultiValueMap(map=" + this.map + ")";
    }
}
