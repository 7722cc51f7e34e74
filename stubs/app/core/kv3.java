/*
 * Stand-in for Compose's TextStyle under its shrunk name, the widest of its names (kv3, TypeStyle,
 * TextAppearance, TextStyleSpec, then TextStyle, the class that is made): b is the colour, d
 * merges another style over this one; a copies with overrides and e merges them.
 */
package app.core;

public interface kv3 {
    long b();

    TextStyle d(kv3 other);

    static TextStyle a(kv3 style, long color, long fontSize, ua1 fontWeight, ea1 fontFamily, long letterSpacing,
            long lineHeight, Object textDecoration, Object textAlign, int defaults) {
        return TextStyle.copy(style, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, textDecoration, textAlign, defaults);
    }

    static TextStyle e(kv3 style, long color, long fontSize, ua1 fontWeight, ea1 fontFamily, long letterSpacing,
            int textAlign, long lineHeight, int defaults) {
        return TextStyle.merge(style, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, defaults);
    }
}
