/*
 * Stand-in for Compose material's Text under the holder name some screens call it by: hands on to
 * pu3.b with the same eighteen arguments.
 */
package app.core;

public final class TextComponent {
    private TextComponent() {
    }

    public static void text(String text, z72 modifier, long color, long fontSize, ua1 fontStyle, ea1 fontFamily,
            long letterSpacing, lp3 textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, kv3 style, Composer composer, int changed, int changed1, int defaults) {
        pu3.b(text, modifier, color, fontSize, fontStyle, fontFamily, letterSpacing, textAlign, lineHeight, overflow,
                softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
