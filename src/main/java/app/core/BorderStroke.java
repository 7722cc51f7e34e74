/*
 * Pairs a stroke width in dp with a brush and compares the two by value.
 */
package app.core;

public final class BorderStroke implements ButtonBorders {
    public final float width;
    public final StrokeBrush brush;

    public BorderStroke(float width, StrokeBrush brush) {
        this.width = width;
        this.brush = brush;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BorderStroke) {
                BorderStroke other = (BorderStroke) obj;
                // Width equality goes through Dp.equalsDp, while hashCode hashes the raw float
                // with Float.hashCode.
                if (Dp.equalsDp(this.width, other.width) && this.brush.equals(other.brush)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.brush.hashCode() + (Float.hashCode(this.width) * 31);
    }

    @Override
    public final String toString() {
        // The width is printed through Dp.formatDp rather than as the raw float.
        return "BorderStroke(width=" + Dp.formatDp(this.width) + ", brush=" + this.brush + ")";
    }
}
