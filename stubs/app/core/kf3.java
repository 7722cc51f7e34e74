/*
 * Stands in for protobuf's SmallSortedMap under its renamed name: entries kept sorted in the list
 * J up to O of them, the rest in the sorted overflow map K; b() checks that the map may still
 * change and h(index) removes the list entry at index.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class kf3 {
    public static final int O = 16;

    public final List J = new ArrayList();
    public final TreeMap K = new TreeMap();
    public boolean immutable;

    public final void b() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    // Removes the list entry at index and, if any overflow entries are waiting, moves the first
    // of them into the list.
    public final Object h(int index) {
        b();
        Object value = ((Map.Entry) this.J.remove(index)).getValue();
        if (!this.K.isEmpty()) {
            Iterator iterator = this.K.entrySet().iterator();
            Map.Entry first = (Map.Entry) iterator.next();
            this.J.add(new java.util.AbstractMap.SimpleEntry(first.getKey(), first.getValue()));
            iterator.remove();
        }
        return value;
    }
}
