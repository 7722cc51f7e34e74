/*
 * Stand-in for Compose UI's Constraints(minWidth, maxWidth, minHeight, maxHeight) factory with its
 * defaults mask, under the name TextMetrics calls it by: bit 1 leaves minWidth 0, bit 2 maxWidth
 * unbounded, bits 4 and 8 the height 0 to unbounded.
 */
package app.core;

public final class DensityUtils {
    private DensityUtils() {
    }

    public static long constraints(int minWidth, int maxWidth, int defaults) {
        return Constraints.of((defaults & 1) != 0 ? 0 : minWidth, (defaults & 2) != 0 ? Constraints.INFINITY : maxWidth, 0,
                Constraints.INFINITY);
    }
}
