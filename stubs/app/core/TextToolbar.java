/*
 * Stands in for Compose UI's Android text toolbar: the floating action mode it shows and the
 * callback state behind it.
 */
package app.core;

import android.view.ActionMode;

public final class TextToolbar {
    public final ToolbarCallback callbackState = new ToolbarCallback();
    public ActionMode actionMode;
}
