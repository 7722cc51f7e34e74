/*
 * Stand-in for Compose material's Text under the holder name the badge calls it by: the given
 * colour, size, weight, spacing and line height over the style, drawn as a BasicText (xo1.d).
 * Bit n of defaults set means parameter n was not given.
 */
package app.core;

public final class TextViews {
    private TextViews() {
    }

    public static void BasicField(String text, z72 modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            long letterSpacing, Object textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        kv3 base = (defaults & (1 << 13)) != 0 || style == null ? TextStyle.DEFAULT : (kv3) style;
        TextStyle merged = TextStyle.merge(base,
                (defaults & (1 << 2)) != 0 ? Colors.UNSPECIFIED : color,
                (defaults & (1 << 3)) != 0 ? TextUnits.UNSPECIFIED : fontSize,
                (defaults & (1 << 5)) != 0 ? null : (ua1) fontWeight, null,
                (defaults & (1 << 6)) != 0 ? TextUnits.UNSPECIFIED : letterSpacing, TextStyle.UNSET,
                (defaults & (1 << 8)) != 0 ? TextUnits.UNSPECIFIED : lineHeight, 0);
        xo1.d(text, (defaults & (1 << 1)) != 0 ? null : modifier, merged,
                (defaults & (1 << 9)) != 0 ? 1 : overflow,
                (defaults & (1 << 10)) != 0 || softWrap,
                (defaults & (1 << 11)) != 0 ? Integer.MAX_VALUE : maxLines,
                (defaults & (1 << 12)) != 0 ? 1 : minLines, composer, changed);
    }
}
