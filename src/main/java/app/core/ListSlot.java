/*
 * Holds one list item's key, content, factory and mutable stamp, plus a composition left null
 * until assigned.
 */
package app.core;

public final class ListSlot {
    public final ItemContentFactory anchor;
    public ComposableContent composition;
    public final Object content;
    public final Object key;
    public int stamp;

    public ListSlot(ItemContentFactory factory, int i, Object obj, Object obj2) {
        this.anchor = factory;
        this.key = obj;
        this.content = obj2;
        this.stamp = i;
    }
}
