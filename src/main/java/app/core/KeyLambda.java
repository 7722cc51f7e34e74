/*
 * The key of the row at an index: the selector applied to that item of the list.
 */
package app.core;

public final class KeyLambda implements Transform {
    public final int kind;
    public final KeySelector selector;
    public final java.util.List items;

    public KeyLambda(int kind, KeySelector selector, java.util.List items) {
        this.kind = kind;
        this.selector = selector;
        this.items = items;
    }

    @Override
    public final Object transform(Object index) {
        return selector.transform(items.get(((Number) index).intValue()));
    }
}
