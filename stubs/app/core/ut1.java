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
}
