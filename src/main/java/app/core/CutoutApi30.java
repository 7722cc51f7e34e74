/*
 * Display cutout calls that exist from API level 30.
 */
package app.core;

import android.graphics.Insets;
import android.view.DisplayCutout;

public final class CutoutApi30 {
    private CutoutApi30() {
    }

    public static Insets insetsOf(DisplayCutout cutout) {
        return Insets.of(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(),
                cutout.getSafeInsetBottom());
    }
}
