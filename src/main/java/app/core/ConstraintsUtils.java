/*
 * Packed layout constraints from their four bounds, under the name the text layout cache calls.
 */
package app.core;

public final class ConstraintsUtils {
    private ConstraintsUtils() {
    }

    public static long fromBounds(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return Constraints.of(minWidth, maxWidth, minHeight, maxHeight);
    }

    // The packed size held within the constraints.
    public static long withSize(long constraints, long size) {
        return Constraints.constrain(constraints, size);
    }
}
