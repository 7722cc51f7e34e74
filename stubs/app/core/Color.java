/*
 * Stand-in for Compose's Color value class in its boxed form: value is the packed colour (see
 * Colors); withAlpha is Color.copy(alpha = ...), Transparent the transparent colour.
 */
package app.core;

public class Color extends Constants2 {
    public static final long Transparent = Colors.TRANSPARENT;

    public Color(long value) {
        super(value);
    }

    public static long withAlpha(float alpha, long color) {
        return Colors.copy(color, alpha);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Color && ((Color) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
