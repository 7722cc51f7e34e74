/*
 * Stand-in for the persistent collections' mutable map entry: setting its value puts it into the
 * builder it came from.
 */
package app.core;

import java.util.AbstractMap;

public final class TrieMapEntry extends AbstractMap.SimpleEntry {
    public final TrieMapBuilder builder;

    public TrieMapEntry(TrieMapBuilder builder, Object key, Object value) {
        super(key, value);
        this.builder = builder;
    }

    @Override
    public Object setValue(Object value) {
        Object old = super.setValue(value);
        builder.put(getKey(), value);
        return old;
    }
}
