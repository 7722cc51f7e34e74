/*
 * Stand-in for Compose's percent CornerSize: a share (0 to 100) of the shorter side of the box.
 */
package app.core;

public final class PercentCornerSize extends CornerSize {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
    }

    @Override
    public float toPx(long size, Density density) {
        return Math.min(IntPacking.highFloat(size), IntPacking.lowFloat(size)) * percent / 100f;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PercentCornerSize && ((PercentCornerSize) other).percent == percent;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(percent);
    }
}
