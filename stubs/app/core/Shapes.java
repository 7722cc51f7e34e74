/*
 * Stand-in for the shape helpers of Compose's RoundedCornerShape (a shape rounded by the same
 * radius in dp at each corner, and the fully round one) under the name callers use; CornerShapes
 * makes them.
 */
package app.core;

public final class Shapes {
    private Shapes() {
    }

    public static final CornerShape ROUND = CornerShapes.FULL;

    public static CornerShape rounded(float radius) {
        return CornerShapes.rounded(radius);
    }
}
