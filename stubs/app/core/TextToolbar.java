/*
 * Stands in for Compose UI's Android text toolbar: the floating action mode it shows, the view
 * it shows it on and the callback state behind it.
 */
package app.core;

import android.view.ActionMode;
import android.view.View;

public final class TextToolbar {
    public final ToolbarCallback callbackState = new ToolbarCallback();
    public ActionMode actionMode;
    public final View view;
    // May wrap or replace the menu callback before it is shown.
    public Transform callbackTransform;
    // Shows the toolbar when it is asked for off the view's thread; kept so a teardown can remove it.
    public Runnable showRunnable;

    public TextToolbar(View view) {
        this.view = view;
    }

    public ToolbarCallback getState() {
        return callbackState;
    }
}
