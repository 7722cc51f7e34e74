/*
 * Stand-in for the shape helpers of Compose's RoundedCornerShape under another name; see Shapes.
 */
package app.core;

public final class RoundedShapes {
    private RoundedShapes() {
    }

    public static final CornerShape ROUND = CornerShapes.FULL;

    public static CornerShape rounded(float radius) {
        return CornerShapes.rounded(radius);
    }

    /** The bottom sheet's shape: its top corners rounded. */
    public static CornerShape sheetShape() {
        return CornerShapes.topRounded();
    }
}
