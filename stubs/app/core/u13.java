/*
 * Stand-in for Compose's RoundedCornerShape factory under its shrunk name: a (all corners of one
 * dp radius), b (the bottom sheet's shape, its top corners rounded) and the field a, the circle.
 */
package app.core;

public final class u13 {
    public static final CornerShape a = CornerShapes.FULL;

    private u13() {
    }

    public static CornerShape a(float radius) {
        return CornerShapes.rounded(radius);
    }

    public static CornerShape b() {
        return CornerShapes.topRounded();
    }
}
