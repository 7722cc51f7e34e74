/*
 * The key of a lazy list's item: given the item's index it returns keyOf applied to that item of
 * items. kind tells apart the lists that make one; the key is found the same way for each.
 */
package app.core;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function1;

public final class ConnectionTask implements Transform {
    public final int kind;
    public final Function keyOf;
    public final List items;

    public ConnectionTask(int kind, Function keyOf, List items) {
        this.kind = kind;
        this.keyOf = keyOf;
        this.items = items;
    }

    @Override
    public Object transform(Object index) {
        Object item = items.get(((Number) index).intValue());
        return keyOf instanceof Transform ? ((Transform) keyOf).transform(item) : ((Function1) keyOf).invoke(item);
    }
}
