/*
 * Stand-in for Compose UI's Density: converts dp, sp (packed TextUnits) and pixels. Only the
 * density and font scale are abstract; the conversions are defaults. The second group of names is
 * the one the callers of the first commit use for the same conversions.
 */
package app.core;

public interface Density {
    float getDensity();

    float getFontScale();

    default float toPx(float dp) {
        return dp * getDensity();
    }

    default int roundToPx(float dp) {
        float px = toPx(dp);
        return Float.isInfinite(px) ? Constraints.INFINITY : Math.round(px);
    }

    default float toDp(float px) {
        return px / getDensity();
    }

    default float toDp(int px) {
        return px / getDensity();
    }

    default float spToPx(long textUnit) {
        float value = TextUnits.value(textUnit);
        return TextUnits.isEm(textUnit) ? value * 14f * getFontScale() * getDensity() : value * getFontScale() * getDensity();
    }

    default long toSp(float dp) {
        return TextUnits.sp(dp / getFontScale());
    }

    // Names used by the first commit's callers.

    default float fontScale() {
        return getFontScale();
    }

    default float scaleFloat(float dp) {
        return toPx(dp);
    }

    default int roundFloat(float dp) {
        return roundToPx(dp);
    }

    default float unscaleFloat(float px) {
        return toDp(px);
    }

    default float intToFloat(int px) {
        return toDp(px);
    }

    default float packedToFloat(long textUnit) {
        return spToPx(textUnit);
    }

    default int roundPacked(long textUnit) {
        return Math.round(spToPx(textUnit));
    }

    default float packedToScaledFloat(long textUnit) {
        return toDp(spToPx(textUnit));
    }

    default long floatToPacked(float dp) {
        return toSp(dp);
    }

    default long floatToPackedScaled(float px) {
        return toSp(toDp(px));
    }

    /** A packed DpSize to a packed Size in pixels. */
    default long convertPacked(long dpSize) {
        if (dpSize == IntPacking.UNSPECIFIED) {
            return IntPacking.UNSPECIFIED;
        }
        return IntPacking.packFloats(toPx(IntPacking.highFloat(dpSize)), toPx(IntPacking.lowFloat(dpSize)));
    }

    /** A packed Size in pixels to a packed DpSize. */
    default long convertPackedBack(long size) {
        if (size == IntPacking.UNSPECIFIED) {
            return IntPacking.UNSPECIFIED;
        }
        return IntPacking.packFloats(toDp(IntPacking.highFloat(size)), toDp(IntPacking.lowFloat(size)));
    }
}
