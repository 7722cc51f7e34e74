/*
 * Stand-in for Compose's graphics and material helpers by letter: c and d are Color(Int) and
 * Color(Long) (the packed colour of an ARGB value, see Colors), K is the whitespace test of
 * Kotlin's CharsKt, a and k are material's Button (with and without elevation and padding) and l
 * its IconButton (see Buttons), h the IconButton with fewer arguments and f the OutlinedButton.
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

    /** Button(onClick, modifier, enabled, shape, colors, border, interactionSource, content). */
    public static void k(Object onClick, z72 modifier, boolean enabled, Object shape, Object colors, Object border,
            Object interactionSource, Object content, Composer composer, int changed, int defaults) {
        Buttons.button(onClick, (defaults & 2) != 0 ? null : modifier, (defaults & 4) != 0 || enabled,
                (defaults & 8) != 0 ? null : shape, (defaults & 16) != 0 ? null : colors,
                (defaults & 32) != 0 ? null : border, null, content, composer, Buttons.FILLED);
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, shape, content). */
    public static void l(Object onClick, z72 modifier, boolean enabled, Object colors, Object interactionSource,
            Object shape, Object content, Composer composer, int changed, int defaults) {
        Buttons.button(onClick, (defaults & 2) != 0 ? null : modifier, (defaults & 4) != 0 || enabled,
                (defaults & 32) != 0 ? null : shape, (defaults & 8) != 0 ? null : colors, null, null, content, composer,
                Buttons.ICON);
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content) (a); elevation and padding are not drawn. */
    public static void a(Object onClick, z72 modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        Buttons.button(onClick, (defaults & 2) != 0 ? null : modifier, (defaults & 4) != 0 || enabled,
                (defaults & 8) != 0 ? null : shape, (defaults & 16) != 0 ? null : colors,
                (defaults & 64) != 0 ? null : border, null, content, composer, Buttons.FILLED);
    }

    /** IconButton(onClick, modifier, enabled, colors, content) (h). */
    public static void h(Object onClick, z72 modifier, boolean enabled, Object colors, Object content, Composer composer,
            int changed, int defaults) {
        Buttons.button(onClick, (defaults & 2) != 0 ? null : modifier, (defaults & 4) != 0 || enabled, null,
                (defaults & 8) != 0 ? null : colors, null, null, content, composer, Buttons.ICON);
    }

    /** OutlinedButton(onClick, modifier, enabled, shape, colors, border, contentPadding, content) (f). */
    public static void f(Object onClick, z72 modifier, boolean enabled, Object shape, Object colors, Object border,
            Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        Buttons.button(onClick, (defaults & 2) != 0 ? null : modifier, (defaults & 4) != 0 || enabled,
                (defaults & 8) != 0 ? null : shape, (defaults & 16) != 0 ? null : colors,
                (defaults & 32) != 0 ? null : border, null, content, composer, Buttons.OUTLINED);
    }
}
