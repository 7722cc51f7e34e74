/*
 * Stand-in for Compose material's Text under the name callers use; it hands on to the
 * first commit's own Text, TextFieldInternals.BasicField.
 */
package app.core;

public final class TextComponents {
    private TextComponents() {
    }

    public static void BasicField(String text, z72 modifier, long color, long fontSize, ua1 fontStyle, ea1 fontFamily, long letterSpacing, lp3 textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, kv3 style, Composer composer, int changed, int changed1, int defaults) {
        TextFieldInternals.BasicField(text, modifier, color, fontSize, fontStyle, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
