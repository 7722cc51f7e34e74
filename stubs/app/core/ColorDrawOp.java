/*
 * Stand-in for Compose UI's blend-mode colour filter (ColorFilter.tint): a colour drawn with a
 * blend mode (5 is SrcIn).
 */
package app.core;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;

public final class ColorDrawOp implements ColorFilterSpec {
    public final int blendMode;
    public final long color;

    public ColorDrawOp(int blendMode, long color) {
        this.blendMode = blendMode;
        this.color = color;
    }

    @Override
    public ColorFilter toColorFilter() {
        int argb = Colors.toArgb(color);
        // Compose's blend mode numbers follow Android's BlendMode order (5 is SRC_IN).
        return new BlendModeColorFilter(argb, BlendMode.values()[blendMode]);
    }
}
