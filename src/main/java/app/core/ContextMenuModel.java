/*
 * The items of a text context menu, in the order they show.
 */
package app.core;

public final class ContextMenuModel {
    public final java.util.List items;

    public ContextMenuModel(java.util.List items) {
        this.items = items;
    }
}
