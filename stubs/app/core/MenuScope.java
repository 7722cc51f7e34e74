/*
 * Stand-in for Compose foundation's text context menu builder scope: the items of the menu being
 * built, in the order they show, and the callback that the builder gave for its items (it gets
 * the chosen item's id).
 */
package app.core;

import java.util.ArrayList;

public final class MenuScope {
    public final ArrayList items = new ArrayList();
    public Transform onItem;

    public void add(MenuItem item) {
        items.add(item);
    }

    /** The menu as the menu host lays it out. */
    public ContextMenuModel model() {
        return new ContextMenuModel(items);
    }
}
