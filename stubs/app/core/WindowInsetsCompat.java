/*
 * Stands in for AndroidX Core's WindowInsetsCompat on API 30 and later: it wraps the platform
 * WindowInsets, and its implementation keeps the insets that a builder marked as consumed.
 */
package app.core;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsCompat {
    /** The per-version implementation; it holds the overridden (consumed) insets. */
    public static final class Impl {
        public Insets[] overriddenInsets;

        public void setOverriddenInsets(Insets[] insets) {
            this.overriddenInsets = insets;
        }
    }

    public final WindowInsets insets;
    public final Impl mImpl = new Impl();

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View view) {
        return new WindowInsetsCompat(insets);
    }

    public WindowInsets toWindowInsets() {
        return this.insets;
    }
}
