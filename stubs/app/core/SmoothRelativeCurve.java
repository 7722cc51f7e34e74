/*
 * Stand-in for Compose's RelativeReflectiveCurveTo path node: a cubic curve whose first control point
 * mirrors the previous curve's last one, relative to the current point.
 */
package app.core;

public final class SmoothRelativeCurve extends PathNode {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public SmoothRelativeCurve(float dx1, float dy1, float dx2, float dy2) {
        super(1);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SmoothRelativeCurve)) {
            return false;
        }
        SmoothRelativeCurve o = (SmoothRelativeCurve) other;
        return o.dx1 == dx1 && o.dy1 == dy1 && o.dx2 == dx2 && o.dy2 == dy2;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(dx1) * 31 + Float.hashCode(dy1)) * 31 + Float.hashCode(dx2)) * 31 + Float.hashCode(dy2);
    }
}
