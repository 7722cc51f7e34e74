/*
 * Wraps a LayoutResult so that the map, capacity, snapshot and count queries go to delegate. flush
 * first writes index into the TableStore, then flushes target, then trims the store's cached
 * slots.
 */
package app.core;

import java.util.Map;

public final class DelegatingTableMap implements LayoutResult {
    /**
     * Holds the constructor's mode argument: 0 makes flush set the store's count, and anything
     * else sets its limit.
     */
    public final int count;

    public final LayoutResult delegate;

    /**
     * Holds the constructor's count argument, the value that flush writes into the store.
     */
    public final int index;

    public final TableStore aTableStore;

    public final LayoutResult target;

    public DelegatingTableMap(
            LayoutResult delegate,
            TableStore store,
            int count,
            LayoutResult map,
            int mode
    ) {
        super();
        this.delegate = delegate;
        this.aTableStore = store;
        this.index = count;
        this.target = map;
        this.count = mode;
    }

    @Override public final Map asMap() {
        return this.delegate.asMap();
    }

    @Override public final void flush() {
        if(this.count == 0) {
            this.aTableStore.count = this.index;
            this.target.flush();

            // Release and drop cached slots whose key no longer maps to an index below the new count.
            MultiValueMap cache = this.aTableStore.slots;
            long meta;
            long[] control = cache.control;
            int metaIndex;
            // Each control long covers 8 slots, one byte each, low byte first. A byte below 128
            // marks an occupied slot at metaIndex * 8 + i; for example, word 2, byte 3 is slot 19.
            int last = control.length - 2;
            if(last >= 0) {
                metaIndex = 0;
                while(true) {
                    meta = control[metaIndex];
                    if((~meta << 7 & meta & 0x8080808080808080L) != -9187201950435737472L) {
                        // j is 1 only on the last word (metaIndex == last gives ~0 >>> 31 = 1).
                        // That word therefore checks 7 bytes and ends the scan.
                        int j = ~(metaIndex - last) >>> 31;
                        int k = 8 - j;
                        int i = 0;
                        while(i < k) {
                            if((0xFFL & meta) < 128L) {
                                int index = (metaIndex << 3) + i;
                                Object key = cache.keys[index];
                                Releasable slot = (Releasable) cache.values[index];
                                int i1 = this.aTableStore.indexer.objectIndexOf(key);
                                // A slot survives only if its key's index lies in 0..count-1. With
                                // count 5, a key at index 7 or a key that is not found is released
                                // and removed.
                                if(i1 < 0 || i1 >= this.aTableStore.count) {
                                    slot.release();
                                    cache.removeAt(index);
                                }
                            }
                            meta = meta >> 8;
                            i = i + 1;
                        }
                        if(k != 8)
                            break;
                    }
                    if(metaIndex == last)
                        break;
                    metaIndex = metaIndex + 1;
                }
            }
        } else {
            // Limit mode writes limit before flushing target, then evicts down to it.
            this.aTableStore.limit = this.index;
            this.target.flush();
            this.aTableStore.evictTo(this.aTableStore.limit);
        }
    }

    @Override public final int capacity() {
        return this.delegate.capacity();
    }

    @Override public final UnaryCallback snapshot() {
        return this.delegate.snapshot();
    }
    @Override public final int count() {
        return this.delegate.count();
    }
}
