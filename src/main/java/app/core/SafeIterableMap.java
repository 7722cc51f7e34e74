/*
 * Keeps entries in a linked list of nodes from head to tail, and a HashMap from key to node for
 * direct lookup. Every iterator it hands out is recorded in a weak map, so a dropped iterator does
 * not stay reachable through the map. equals, hashCode and toString all walk entries through
 * iterator(), so each call adds another weak registration.
 */
package app.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    public MapNode head;
    /**
     * Each key maps to its own node, giving lookup without walking the list.
     */
    public final HashMap<K, MapNode> index = new HashMap<>();
    /**
     * Only the keys matter here; the Boolean value is always false when an entry is added.
     */
    public final WeakHashMap<NodeIterator, Boolean> iterators = new WeakHashMap<>();
    public int size = 0;
    public MapNode tail;

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        NodeIterator forwardIterator = new NodeIterator(head, tail, 0);
        this.iterators.put(forwardIterator, false);
        return forwardIterator;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap map = (SafeIterableMap) obj;
        if (this.size != map.size) {
            return false;
        }
        Iterator<Map.Entry<K, V>> iterator1 = iterator();
        Iterator<Map.Entry<K, V>> iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Map.Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            // Entries are compared pairwise in iteration order, so two maps with the same pairs in
            // a different order are not equal.
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        // Both iterators must run out together. Since sizes already match, this guards against an
        // iterator yielding a different count than size.
        return (iterator1.hasNext() || iterator2.hasNext()) ? false : true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Map.Entry<K, V> entry : this) {
            // Summing entry hashes does not depend on order, so maps that are equal always share a
            // hash.
            hash += entry.hashCode();
        }
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator<Map.Entry<K, V>> it = iterator();
        while (it.hasNext()) {
            sb.append(it.next().toString());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
