/*
 * Packed colours (Colors) under the names the chip defaults use: the unspecified colour and a
 * colour copied at another alpha.
 */
package app.core;

public final class ColorValues {
    public static final long UNSPECIFIED = Colors.UNSPECIFIED;
    // A layer's default shadow colour.
    public static final long DEFAULT = Colors.BLACK;

    private ColorValues() {
    }

    public static long withAlpha(float alpha, long color) {
        return Colors.copy(color, alpha);
    }
}
