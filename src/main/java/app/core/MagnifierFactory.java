/*
 * Creates the platform Magnifier for a view and wraps it in a MagnifierWrapper of kind 14. Sizes
 * pass through the given density before reaching the builder.
 */
package app.core;

import android.view.View;
import android.widget.Magnifier;

import app.core.bt0;

public final class MagnifierFactory implements MagnifierProvider {
    public static final MagnifierFactory INSTANCE = new MagnifierFactory();

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final Fetcher create(View view, boolean useTextDefault, long size, float rippleSize, float elevation, boolean clippingEnabled, bt0 density, float borderColor) {
        Magnifier magnifierBuilder;
        if (useTextDefault) {
            return new MagnifierWrapper(14, new Magnifier(view));
        }
        long size2 = density.toPxSize(size);
        float cornerRadius = density.toPx(rippleSize);
        float elevation2 = density.toPx(elevation);
        Magnifier.Builder builder = new Magnifier.Builder(view);
        // 9205357640488583168L marks an unspecified packed size.
        if (size2 != 9205357640488583168L) {
            // Width bits sit in the high 32 bits and height bits in the low 32. Example: the bits
            // of 100f followed by those of 50f unpack to 100 by 50.
            float width = Float.intBitsToFloat((int) (size2 >> 32));
            float height = Float.intBitsToFloat((int) (size2 & 4294967295L));
            builder.setSize(AppSupport.roundFloatToInt(width), AppSupport.roundFloatToInt(height));
        }
        if (!Float.isNaN(cornerRadius)) {
            builder.setCornerRadius(cornerRadius);
        }
        if (!Float.isNaN(elevation2)) {
            builder.setElevation(elevation2);
        }
        if (!Float.isNaN(borderColor)) {
            builder.setInitialZoom(borderColor);
        }
        builder.setClippingEnabled(clippingEnabled);
        magnifierBuilder = builder.build();
        return new MagnifierWrapper(14, magnifierBuilder);
    }
}
