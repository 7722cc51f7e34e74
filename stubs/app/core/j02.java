/*
 * Stand-in for Compose foundation's SelectionContainer under its shrunk name: this UI has no text
 * selection handles, so e lays the content out in a box with the modifier.
 */
package app.core;

public final class j02 {
    private j02() {
    }

    public static void e(z72 modifier, Object content, Composer composer, int changed, int defaults) {
        Layouts.layout(composer, (defaults & 1) != 0 || modifier == null ? w72.J : modifier, (MeasurePolicy) qz.c(jj1.K, false), content);
    }
}
