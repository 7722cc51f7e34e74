/*
 * Stand-in for material's Typography under another name that screens cast it to (see
 * Typography), and for the text style helpers: resolve fills in what a style leaves unspecified
 * before it is measured, derived gives the style that a detail line drawn from another takes.
 */
package app.core;

public abstract class TextStyles extends TypeScale {
    /** The style with colour, size and text direction set where it leaves them unspecified. */
    public static TextStyle resolve(TextStyle style, LayoutDirection layoutDirection) {
        TextStyle s = style != null ? style : TextStyle.DEFAULT;
        return new TextStyle(s.color != Colors.UNSPECIFIED ? s.color : Colors.BLACK,
                !TextUnits.isUnspecified(s.fontSize) ? s.fontSize : TextUnits.sp(14f), s.fontWeight, s.fontStyle,
                s.fontFamily, s.letterSpacing, s.background, s.textDecoration, s.textAlign,
                s.textDirection != TextStyle.UNSET ? s.textDirection : layoutDirection == LayoutDirection.Rtl ? 2 : 1,
                s.lineHeight, s.platformStyle);
    }

    public static TextStyle derived(TextStyle style) {
        return style;
    }
}
