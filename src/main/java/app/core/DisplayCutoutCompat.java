/*
 * Wraps a platform DisplayCutout as a value and exposes its safe insets, which are read only on
 * API level 30 or later.
 */
package app.core;

import android.os.Build;
import android.view.DisplayCutout;

public final class DisplayCutoutCompat {
    public final DisplayCutout cutout;

    public DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.cutout = displayCutout;
    }

    public final EdgeInsets getSafeInsets() {
        if (Build.VERSION.SDK_INT >= 30) {
            // Earlier API levels get EdgeInsets.NONE instead of reading the cutout.
            return EdgeInsets.of(CutoutApi30.insetsOf(this.cutout));
        }
        return EdgeInsets.NONE;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires exactly the same class, so a subclass instance never compares equal; a null
        // cutout would throw in equals and hashCode.
        if (other == null || DisplayCutoutCompat.class != other.getClass()) {
            return false;
        }
        return this.cutout.equals(((DisplayCutoutCompat) other).cutout);
    }

    public final int hashCode() {
        return this.cutout.hashCode();
    }

    public final String toString() {
        return "DisplayCutoutCompat{" + this.cutout + "}";
    }
}
