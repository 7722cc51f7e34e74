/*
 * Stands in for Compose's Color helpers as a border uses them: the colour copied at an alpha,
 * and the colour an offscreen mask is cleared with.
 */
package app.core;

public final class ColorUtil {
    public static final long BASE_COLOR = Colors.BLACK;

    private ColorUtil() {
    }

    public static long withAlpha(float alpha, long color) {
        return Colors.copy(color, alpha);
    }
}
