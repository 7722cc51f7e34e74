/*
 * Stand-in for Kotlin's enum entries list (EnumEntries): an unmodifiable list of an enum's
 * constants in declaration order.
 */
package app.core;

import java.util.AbstractList;
import java.util.RandomAccess;
import kotlin.enums.EnumEntries;

public final class EnumEntryList extends AbstractList implements EnumEntries, RandomAccess, IndexedCollection {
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
