/*
 * Stand-in for Compose's graphics and material helpers by letter: c and d are Color(Int) and
 * Color(Long) (the packed colour of an ARGB value, see Colors), K is the whitespace test of
 * Kotlin's CharsKt.
 */
package app.core;

public final class ut1 {
    private ut1() {
    }

    public static long c(int argb) {
        return Colors.fromArgb(argb);
    }

    public static long d(long argb) {
        return Colors.fromArgb((int) argb);
    }

    public static boolean K(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /** HorizontalDivider(modifier, thickness, color); see ColorUtils.horizontalDivider. */
    public static void g(z72 modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        ColorUtils.horizontalDivider(modifier, thickness, color, composer, changed, defaults);
    }
}
