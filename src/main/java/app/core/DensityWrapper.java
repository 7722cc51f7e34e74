/*
 * Adapts a density-aware object into a measure context with a fixed layout direction. Every
 * density conversion forwards to the wrapped object, and getLayoutDirection returns the direction
 * given at construction. create builds a sized measure result after clamping the size and checking
 * its range.
 */
package app.core;

import java.util.Map;

public final class DensityWrapper
        implements MeasureContext, LayoutAware {
    public final LayoutAware density;
    public final LayoutDirection layoutDirection;

    public DensityWrapper(LayoutAware density0, LayoutDirection direction) {
        this.density = density0;
        this.layoutDirection = direction;
    }

    @Override
    public final long floatToPacked(float f) {
        return this.density.floatToPacked(f);
    }

    @Override
    public final long convertPacked(long l) {
        return this.density.convertPacked(l);
    }

    @Override
    public final float scaleFloat(float f) {
        return this.density.scaleFloat(f);
    }

    @Override
    public final float intToFloat(int n) {
        return this.density.intToFloat(n);
    }

    @Override
    public final float unscaleFloat(float f) {
        return this.density.unscaleFloat(f);
    }

    @Override
    public final int roundPacked(long l) {
        return this.density.roundPacked(l);
    }

    @Override
    public final float packedToFloat(long l) {
        return this.density.packedToFloat(l);
    }

    @Override
    public final int roundFloat(float f) {
        return this.density.roundFloat(f);
    }

    @Override
    public final float getDensity() {
        return this.density.getDensity();
    }

    /**
     * Returns the stored direction instead of asking the wrapped object, so callers see the
     * direction this wrapper was built with.
     */
    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.layoutDirection;
    }

    @Override
    public final long convertPackedBack(long l) {
        return this.density.convertPackedBack(l);
    }

    @Override
    public final float packedToScaledFloat(long l) {
        return this.density.packedToScaledFloat(l);
    }

    @Override
    public final MeasureResult create(int width, int height, Map alignmentLines, Transform placeRoutine, Transform drawRoutine) {
        // Negative sizes are clamped to zero before the range check; for example, -5 x 10 becomes
        // 0 x 10.
        if (width < 0) {
            width = 0;
        }
        if (height < 0) {
            height = 0;
        }
        // Masking with ~0xffffff finds any set bit above the low 24. So 16777215 passes, while
        // 16777216 or more reports the out-of-range message.
        if ((width & ~0xffffff) != 0 || (~0xffffff & height) != 0) {
            Checks.illegalArgument("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        // The result keeps the width, height, alignment lines and place routine.
        return new SizedMeasureResult(width, height, alignmentLines, placeRoutine);
    }

    @Override
    public final float getFontScale() {
        return this.density.getFontScale();
    }

    @Override
    public final long floatToPackedScaled(float f) {
        return this.density.floatToPackedScaled(f);
    }

    @Override
    public final boolean isRightToLeft() {
        return this.layoutDirection == LayoutDirection.Rtl;
    }
}
