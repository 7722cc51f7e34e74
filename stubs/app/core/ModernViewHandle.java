/*
 * Stands in for AndroidX core's API 30 controller of a view's window (the soft keyboard and the
 * system bars), which works through the view's WindowInsetsController.
 */
package app.core;

import android.view.View;

public final class ModernViewHandle {
    public final int kind;
    public View view;

    public ModernViewHandle(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }
}
