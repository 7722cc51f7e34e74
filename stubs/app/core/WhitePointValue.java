/*
 * Stand-in for Compose UI's WhitePoint: a white point's CIE xy chromaticity.
 */
package app.core;

public final class WhitePointValue {
    public final float x;
    public final float y;

    public WhitePointValue(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** The white point in XYZ with Y at 1. */
    public float[] toXyz() {
        return new float[]{x / y, 1f, (1f - x - y) / y};
    }
}
