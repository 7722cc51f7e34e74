/*
 * Walks a flat buffer of alternating keys and values and returns each pair as an entry tied to the
 * builder.
 */
package app.core;

public final class PairIterator extends ArrayIteratorBase {
    public final TrieMapBuilder host;

    public PairIterator(TrieMapBuilder host) {
        this.host = host;
    }

    @Override
    public final Object next() {
        int i = this.index;
        // index moves two slots per call: from 4 it reads the key at 4 and the value at 5, then
        // stands at 6.
        this.index = i + 2;
        Object[] entries = this.buffer;
        Object key = entries[i];
        Object value = entries[i + 1];
        TrieMapBuilder builder = this.host;
        return new TrieMapEntry(builder, key, value);
    }
}
