/*
 * Mutable bundle of the density, layout direction, canvas and packed size used for drawing,
 * compared by value across all four fields.
 */
package app.core;

public final class DrawParams {
    public DrawCanvas canvas;
    public Density density;
    public LayoutDirection layoutDirection;
    public long size;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrawParams)) {
            return false;
        }
        DrawParams drawParams = (DrawParams) other;
        // Size is compared through SizeUtil.isSame rather than as a raw long.
        return Equality.areEqual(this.density, drawParams.density) && this.layoutDirection == drawParams.layoutDirection && Equality.areEqual(this.canvas, drawParams.canvas) && SizeUtil.isSame(this.size, drawParams.size);
    }

    @Override
    public final int hashCode() {
        // Combines density, direction, canvas and size in that order with factor 31, over the same
        // fields equals compares.
        return Long.hashCode(this.size) + ((this.canvas.hashCode() + ((this.layoutDirection.hashCode() + (this.density.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Shows the size through SizeUtil.describe instead of its raw long.
        return "DrawParams(density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", canvas=" + this.canvas + ", size=" + SizeUtil.describe(this.size) + ")";
    }
}
