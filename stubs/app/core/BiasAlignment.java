/*
 * Stand-in for Compose UI's BiasAlignment: places content in a space by a horizontal and a
 * vertical bias from -1 (start, top) to 1 (end, bottom). It serves as a box alignment and as the
 * horizontal or vertical alignment of a column or row.
 */
package app.core;

public class BiasAlignment extends AxisAlignment implements xw {
    public static final int BOTH = 0;
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;

    public final float horizontalBias;
    public final float verticalBias;
    /** BOTH for a box alignment, HORIZONTAL for a column's children, VERTICAL for a row's. */
    public final int axis;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this(horizontalBias, verticalBias, BOTH);
    }

    public BiasAlignment(float horizontalBias, float verticalBias, int axis) {
        super(axis == HORIZONTAL ? horizontalBias : verticalBias);
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
        this.axis = axis;
    }

    public static BiasAlignment horizontal(float bias) {
        return new BiasAlignment(bias, -1f, HORIZONTAL);
    }

    public static BiasAlignment vertical(float bias) {
        return new BiasAlignment(-1f, bias, VERTICAL);
    }

    @Override
    public int alignHorizontally(int size, int space, LayoutDirection layoutDirection) {
        float bias = layoutDirection == LayoutDirection.Rtl ? -horizontalBias : horizontalBias;
        return Math.round((space - size) / 2f * (1 + bias));
    }

    @Override
    public int alignVertically(int size, int space) {
        return Math.round((space - size) / 2f * (1 + verticalBias));
    }

    /** Along this alignment's own axis (vertical for a box alignment), left to right. */
    @Override
    public int align(int size, int space) {
        return axis == HORIZONTAL ? alignHorizontally(size, space, LayoutDirection.Ltr) : alignVertically(size, space);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BiasAlignment && ((BiasAlignment) other).horizontalBias == horizontalBias && ((BiasAlignment) other).verticalBias == verticalBias && ((BiasAlignment) other).axis == axis;
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(horizontalBias) * 31 + Float.hashCode(verticalBias)) * 3 + axis;
    }

    @Override
    public String toString() {
        return "BiasAlignment(" + horizontalBias + ", " + verticalBias + ")";
    }
}
