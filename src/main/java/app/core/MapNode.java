/*
 * Read-only map entry for a NodeKey and a NodeValue, with prev and next links that let entries be
 * chained in both directions.
 */
package app.core;

import java.util.Map;

public final class MapNode implements Map.Entry {
    public final NodeKey key;
    public final NodeValue value;
    public MapNode prev;
    public MapNode next;

    public MapNode(NodeKey key, NodeValue value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Keys are compared with equals but values by identity, so two entries holding equal but
        // distinct values are unequal; other Map.Entry types never match.
        if (other instanceof MapNode && this.key.equals(((MapNode) other).key)) {
            return this.value == ((MapNode) other).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR of the key and value hashes; a null key or value makes this throw.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        // Entries are read-only, so any attempt to change the value throws.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }
}
