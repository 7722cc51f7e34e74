/*
 * Stand-in for Kotlin's enum entries list (EnumEntries): an unmodifiable list of an enum's
 * constants in declaration order.
 */
package app.core;

import java.util.RandomAccess;

public final class EnumEntryList extends y31 implements RandomAccess, IndexedCollection {
    private final Object[] entries;

    public EnumEntryList(Object[] entries) {
        this.entries = entries;
    }

    @Override
    public Object get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
