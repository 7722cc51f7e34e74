/*
 * A boxed Compose colour value; DEFAULT is the text colour used when a style leaves it
 * unspecified.
 */
package app.core;

public final class ColorValue {
    public final static long DEFAULT = Colors.BLACK;
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static float alpha(long color) {
        return Colors.alpha(color);
    }

    public static long withAlpha(float alpha, long color) {
        return Colors.copy(color, alpha);
    }
}
