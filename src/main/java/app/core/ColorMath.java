/*
 * Colour arithmetic for the composer bar: a colour with its alpha replaced.
 */
package app.core;

public final class ColorMath {
    public static long withAlpha(float alpha, long color) {
        return Colors.copy(color, alpha);
    }
}
