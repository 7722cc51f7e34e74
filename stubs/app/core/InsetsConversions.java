/*
 * Stand-in for Compose foundation's conversion of AndroidX insets to the insets values its window
 * insets hold: the platform Insets already carry the four sides in pixels, so they are kept.
 */
package app.core;

import android.graphics.Insets;

public final class InsetsConversions {
    private InsetsConversions() {
    }

    public static Object fromInsets(Insets insets) {
        return insets;
    }
}
