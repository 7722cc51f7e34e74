/*
 * Stand-in for Compose's Color as a boxed value (its packed long in value, see Colors) together
 * with the companion constants and channel getters that the callers read under this name. The
 * int markers are the companion's stability markers, which callers read and drop. Color (and so
 * za0) extends it, so a boxed colour passes under either name.
 */
package app.core;

public class Constants2 {
    public static final long UNSPECIFIED = Colors.UNSPECIFIED;
    public static final long UNSET = Colors.UNSPECIFIED;
    public static final long DEFAULT = Colors.UNSPECIFIED;
    public static final long DEFAULT_COLOR = Colors.BLACK;
    public static final long FALLBACK = Colors.BLACK;
    public static final long boundsColor = Colors.fromArgb(0xFFFF0000);
    public static final long DEFAULT_DURATION = 0L;
    public static final int BASE = 0;
    public static final int MARKER = 0;
    public static final int defaultValue = 0;

    public final long value;

    public Constants2(long value) {
        this.value = value;
    }

    public static long withAlpha(float alpha, long color) {
        return Colors.copy(color, alpha);
    }

    public static float red(long color) {
        return channel(color, 16, 48);
    }

    public static float green(long color) {
        return channel(color, 8, 32);
    }

    public static float blue(long color) {
        return channel(color, 0, 16);
    }

    public static float alpha(long color) {
        return Colors.alpha(color);
    }

    // sRGB colours keep 8-bit channels in their ARGB int; others keep half floats.
    private static float channel(long color, int argbShift, int halfShift) {
        if ((color & 0x3FL) == 0) {
            return ((int) (color >>> (32 + argbShift)) & 0xFF) / 255f;
        }
        return android.util.Half.toFloat((short) (color >>> halfShift));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Constants2 && ((Constants2) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
