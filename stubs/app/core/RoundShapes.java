/*
 * Stand-in for the shape helpers of Compose's RoundedCornerShape under another name; see Shapes.
 */
package app.core;

public final class RoundShapes {
    private RoundShapes() {
    }

    public static final CornerShape ROUND = CornerShapes.FULL;

    public static CornerShape rounded(float radius) {
        return CornerShapes.rounded(radius);
    }
}
