/*
 * Stands in for the text toolbar's action mode callback state: the action waiting to run and the
 * menu items it was built with.
 */
package app.core;

import android.view.View;
import java.util.ArrayList;

public final class ToolbarCallback {
    public PendingAction pending;
    public final ArrayList items = new ArrayList();
    public View view;

    public ToolbarCallback() {
    }

    // A menu of two actions shown on view until signal is done.
    public ToolbarCallback(PendingAction signal, Object first, Object second, View view) {
        this.pending = signal;
        items.add(first);
        items.add(second);
        this.view = view;
    }

    public final void reset() {
        clear();
    }

    public final void clear() {
        pending = null;
        items.clear();
    }
}
