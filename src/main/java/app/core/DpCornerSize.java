/*
 * Corner size given in dp and converted to pixels through the supplied Density, so the result does
 * not depend on the long size argument.
 */
package app.core;

public final class DpCornerSize extends CornerSize {
    public final float size;

    public DpCornerSize(float f) {
        this.size = f;
    }

    @Override
    public final float toPx(long j, Density density) {
        return density.toPx(this.size);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality compares through DpUnits.equalsDp.
            return (obj instanceof DpCornerSize) && DpUnits.equalsDp(this.size, ((DpCornerSize) obj).size);
        }
        return true;
    }

    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    public final String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
