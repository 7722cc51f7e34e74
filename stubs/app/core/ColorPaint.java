/*
 * Stands in for Compose's tint ColorFilter: a colour applied with a blend mode (5 is SrcIn).
 */
package app.core;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;

public final class ColorPaint {
    public final int blendMode;
    public final long color;

    public ColorPaint(int blendMode, long color) {
        this.blendMode = blendMode;
        this.color = color;
    }

    public ColorFilter toColorFilter() {
        return new BlendModeColorFilter(Colors.toArgb(color), blendMode == 5 ? BlendMode.SRC_IN : BlendMode.SRC_OVER);
    }
}
