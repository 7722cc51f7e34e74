/*
 * Stand-in for Compose's TextStyle under another name, with its Default and copy helpers; see kv3.
 */
package app.core;

public interface TextStyleSpec extends TextAppearance {
    TextStyle Default = TextStyle.DEFAULT;

    static TextStyle create(kv3 style, long color, long fontSize, ua1 fontWeight, ea1 fontFamily, long letterSpacing,
            long lineHeight, Object textDecoration, Object textAlign, int defaults) {
        return TextStyle.copy(style, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, textDecoration, textAlign, defaults);
    }

    static TextStyle copy(kv3 style, long color, long fontSize, ua1 fontWeight, ea1 fontFamily, long letterSpacing,
            long lineHeight, Object textDecoration, Object textAlign, int defaults) {
        return TextStyle.copy(style, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, textDecoration, textAlign, defaults);
    }
}
