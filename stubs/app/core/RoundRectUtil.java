/*
 * Stands in for Compose's RoundRect.isSimple: every corner has the same radius, equal on both
 * axes.
 */
package app.core;

public final class RoundRectUtil {
    private RoundRectUtil() {
    }

    public static boolean isSimple(RoundRectData rect) {
        long r = rect.topLeftRadius;
        return IntPacking.highFloat(r) == IntPacking.lowFloat(r) && r == rect.topRightRadius
                && r == rect.bottomRightRadius && r == rect.bottomLeftRadius;
    }
}
