/*
 * Factory for CornerShape values where one corner-size object is shared by matching corners: a
 * 50-percent shape, a uniform dp shape, and a 24/0 split.
 */
package app.core;

public abstract class CornerShapes {
    public static final CornerShape FULL;

    static {
        PercentCornerSize corner = new PercentCornerSize(50.0f);
        FULL = new CornerShape(corner, corner, corner, corner);
    }

    public static final CornerShape rounded(float radius) {
        DpCornerSize corner = new DpCornerSize(radius);
        return new CornerShape(corner, corner, corner, corner);
    }

    public static CornerShape topRounded() {
        return new CornerShape(new DpCornerSize(24.0f), new DpCornerSize(24.0f), new DpCornerSize(0.0f), new DpCornerSize(0.0f));
    }
}
