/*
 * Stand-in for Compose UI's Constraints factory and constrain helpers under the name some
 * callers use; see Constraints.
 */
package app.core;

public final class ConstraintsBuilder {
    private ConstraintsBuilder() {
    }

    public static long of(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return Constraints.of(minWidth, maxWidth, minHeight, maxHeight);
    }

    public static int constrainWidth(int width, long constraints) {
        return Constraints.constrainWidth(constraints, width);
    }

    public static int constrainHeight(int height, long constraints) {
        return Constraints.constrainHeight(constraints, height);
    }

    /**
     * Compose's Constraints(maxWidth, maxHeight) with defaults: bit 1 leaves maxWidth, bit 3
     * maxHeight unbounded (bits 0 and 2 are the zero minimums).
     */
    public static long create(int maxWidth, int maxHeight, int defaults) {
        return of(0, (defaults & 2) != 0 ? Integer.MAX_VALUE : maxWidth, 0, (defaults & 8) != 0 ? Integer.MAX_VALUE : maxHeight);
    }
}
