/*
 * Stands in for Compose's Dp equality: two dp values compared as floats.
 */
package app.core;

public final class DpUtil {
    private DpUtil() {
    }

    public static boolean isEqual(float a, float b) {
        return a == b;
    }
}
