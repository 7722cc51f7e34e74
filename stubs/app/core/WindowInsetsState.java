/*
 * Stand-in for AndroidX core's WindowInsetsCompat: the platform WindowInsets of a view, read by
 * type through impl (itself here); CONSUMED is the platform's consumed insets.
 */
package app.core;

import android.graphics.Insets;
import android.os.Build;
import android.view.WindowInsets;

public final class WindowInsetsState {
    public static final WindowInsetsState CONSUMED = new WindowInsetsState(Build.VERSION.SDK_INT >= 30 ? WindowInsets.CONSUMED : null);

    public final WindowInsets insets;
    public final WindowInsetsState impl = this;

    public WindowInsetsState(WindowInsets insets) {
        this.insets = insets;
    }

    /** The insets of the types in typeMask (8 is the IME). */
    public Insets getInsets(int typeMask) {
        return insets != null && Build.VERSION.SDK_INT >= 30 ? insets.getInsets(typeMask) : Insets.NONE;
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }
}
