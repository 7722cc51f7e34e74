/*
 * Stands in for the text toolbar's action mode callback state: the action waiting to run and the
 * menu items it was built with.
 */
package app.core;

import java.util.ArrayList;

public final class ToolbarCallback {
    public PendingAction pending;
    public final ArrayList items = new ArrayList();

    public final void clear() {
        pending = null;
        items.clear();
    }
}
