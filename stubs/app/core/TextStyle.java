/*
 * Stand-in for Compose's TextStyle: how text is drawn (colour, size, weight, style, family, letter
 * spacing, background, decoration, alignment, direction, line height). Unset values are the
 * unspecified colour and text unit, null, or Integer.MIN_VALUE. The defaults words of the
 * constructor and copy mark, by Compose's parameter index, the arguments left to their default:
 * 0 colour, 1 size, 2 weight, 5 family, 7 letter spacing, 15 align, 16 direction, 17 line height,
 * 19 platform style.
 */
package app.core;

import android.graphics.Typeface;
import android.text.TextPaint;

public class TextStyle implements TextStyleSpec {
    public static final int UNSET = Integer.MIN_VALUE;
    public static final TextStyle DEFAULT = new TextStyle(Colors.UNSPECIFIED, TextUnits.UNSPECIFIED, null, UNSET, null,
            TextUnits.UNSPECIFIED, Colors.UNSPECIFIED, null, UNSET, UNSET, TextUnits.UNSPECIFIED, null);

    public final long color;
    public final long fontSize;
    public final ua1 fontWeight;
    /** 0 normal, 1 italic. */
    public final int fontStyle;
    public final ea1 fontFamily;
    public final long letterSpacing;
    public final long background;
    public final Object textDecoration;
    public final int textAlign;
    public final int textDirection;
    public final long lineHeight;
    public final Object platformStyle;
    /** The character (span) part of the style: this flat stand-in keeps it in itself. */
    public final TextStyle spanStyle = this;
    /** The locales of the text; this stand-in keeps none, so the platform's apply. */
    public final LocaleSet localeList = null;

    public TextStyle(long color, long fontSize, ua1 fontWeight, int fontStyle, ea1 fontFamily, long letterSpacing,
            long background, Object textDecoration, int textAlign, int textDirection, long lineHeight, Object platformStyle) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.background = background;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.platformStyle = platformStyle;
    }

    public TextStyle(long color, long fontSize, ua1 fontWeight, long letterSpacing, int textAlign, int textDirection,
            long lineHeight, Object platformStyle, int defaults) {
        this(given(defaults, 0) ? color : Colors.UNSPECIFIED, given(defaults, 1) ? fontSize : TextUnits.UNSPECIFIED,
                given(defaults, 2) ? fontWeight : null, UNSET, null,
                given(defaults, 7) ? letterSpacing : TextUnits.UNSPECIFIED, Colors.UNSPECIFIED, null,
                given(defaults, 15) ? textAlign : UNSET, given(defaults, 16) ? textDirection : UNSET,
                given(defaults, 17) ? lineHeight : TextUnits.UNSPECIFIED, given(defaults, 19) ? platformStyle : null);
    }

    private static boolean given(int defaults, int index) {
        return (defaults & (1 << index)) == 0;
    }

    /** This style with the given values in place of its own; see the class comment for defaults. */
    public static TextStyle copy(kv3 style, long color, long fontSize, ua1 fontWeight, ea1 fontFamily, long letterSpacing,
            long lineHeight, Object textDecoration, Object textAlign, int defaults) {
        TextStyle s = (TextStyle) style;
        return new TextStyle(given(defaults, 0) ? color : s.color, given(defaults, 1) ? fontSize : s.fontSize,
                given(defaults, 2) ? fontWeight : s.fontWeight, s.fontStyle, given(defaults, 5) ? fontFamily : s.fontFamily,
                given(defaults, 7) ? letterSpacing : s.letterSpacing, s.background,
                textDecoration != null ? textDecoration : s.textDecoration,
                textAlign instanceof lp3 ? ((lp3) textAlign).a : s.textAlign, s.textDirection,
                given(defaults, 17) ? lineHeight : s.lineHeight, s.platformStyle);
    }

    /** copy as a text node's substitution calls it (a text align int, no decoration), defaults as above. */
    public static TextStyle copy(kv3 style, long color, long fontSize, ua1 fontWeight, ea1 fontFamily, long letterSpacing,
            int textAlign, long lineHeight, int defaults) {
        return copy(style, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, null, null, defaults);
    }

    public static TextStyle copy$default(kv3 style, long color, long fontSize, ua1 fontWeight, ea1 fontFamily, long letterSpacing,
            long lineHeight, Object textDecoration, Object textAlign, int defaults) {
        return copy(style, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, textDecoration, textAlign, defaults);
    }

    public static TextStyle create(kv3 style, long color, long fontSize, ua1 fontWeight, ea1 fontFamily, long letterSpacing,
            long lineHeight, Object textDecoration, Object textAlign, int defaults) {
        return copy(style, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, textDecoration, textAlign, defaults);
    }

    public static TextStyle copyWith(kv3 style, long color, long fontSize, ua1 fontWeight, ea1 fontFamily, long letterSpacing,
            long lineHeight, Object textDecoration, Object textAlign, int defaults) {
        return copy(style, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, textDecoration, textAlign, defaults);
    }

    /** This style with each specified value given put in place of its own. */
    public static TextStyle merge(kv3 style, long color, long fontSize, ua1 fontWeight, ea1 fontFamily, long letterSpacing,
            int textAlign, long lineHeight, int defaults) {
        TextStyle s = (TextStyle) style;
        return new TextStyle(color != Colors.UNSPECIFIED ? color : s.color,
                !TextUnits.isUnspecified(fontSize) ? fontSize : s.fontSize,
                fontWeight != null ? fontWeight : s.fontWeight, s.fontStyle, fontFamily != null ? fontFamily : s.fontFamily,
                !TextUnits.isUnspecified(letterSpacing) ? letterSpacing : s.letterSpacing, s.background, s.textDecoration,
                textAlign != UNSET ? textAlign : s.textAlign, s.textDirection,
                !TextUnits.isUnspecified(lineHeight) ? lineHeight : s.lineHeight, s.platformStyle);
    }

    /** Whether the other style lays text out alike (everything but colour, background, decoration). */
    public boolean hasSameLayoutAttributes(TextStyle other) {
        return this == other || other != null && fontSize == other.fontSize && java.util.Objects.equals(fontWeight, other.fontWeight)
                && fontStyle == other.fontStyle && java.util.Objects.equals(fontFamily, other.fontFamily)
                && letterSpacing == other.letterSpacing && textAlign == other.textAlign && textDirection == other.textDirection
                && lineHeight == other.lineHeight && java.util.Objects.equals(platformStyle, other.platformStyle);
    }

    public boolean isLayoutEquivalent(TextStyle other) {
        return hasSameLayoutAttributes(other);
    }

    /** Whether the other style draws laid-out text alike (colour, background, decoration). */
    public boolean hasSameNonLayoutAttributes(TextStyle other) {
        return this == other || other != null && color == other.color && background == other.background
                && java.util.Objects.equals(textDecoration, other.textDecoration);
    }

    /** The other style's specified values over this one's. */
    public TextStyle merge(kv3 other) {
        if (other == null || other == this) {
            return this;
        }
        TextStyle o = (TextStyle) other;
        return new TextStyle(o.color != Colors.UNSPECIFIED ? o.color : color,
                !TextUnits.isUnspecified(o.fontSize) ? o.fontSize : fontSize,
                o.fontWeight != null ? o.fontWeight : fontWeight, o.fontStyle != UNSET ? o.fontStyle : fontStyle,
                o.fontFamily != null ? o.fontFamily : fontFamily,
                !TextUnits.isUnspecified(o.letterSpacing) ? o.letterSpacing : letterSpacing,
                o.background != Colors.UNSPECIFIED ? o.background : background,
                o.textDecoration != null ? o.textDecoration : textDecoration, o.textAlign != UNSET ? o.textAlign : textAlign,
                o.textDirection != UNSET ? o.textDirection : textDirection,
                !TextUnits.isUnspecified(o.lineHeight) ? o.lineHeight : lineHeight,
                o.platformStyle != null ? o.platformStyle : platformStyle);
    }

    @Override
    public TextStyle d(kv3 other) {
        return merge(other);
    }

    @Override
    public long b() {
        return color;
    }

    public long getColor() {
        return color;
    }

    /** A paint for this style at the given density; an unspecified colour draws black, size 14sp. */
    public TextPaint paint(Density density) {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setColor(color != Colors.UNSPECIFIED ? Colors.toArgb(color) : 0xFF000000);
        long size = TextUnits.isUnspecified(fontSize) ? TextUnits.sp(14f) : fontSize;
        paint.setTextSize(density.spToPx(size));
        int weight = fontWeight != null ? fontWeight.getWeight() : 400;
        paint.setTypeface(typeface(fontFamily, weight, fontStyle == 1));
        if (!TextUnits.isUnspecified(letterSpacing)) {
            float spacing = TextUnits.isEm(letterSpacing) ? TextUnits.value(letterSpacing)
                    : density.spToPx(letterSpacing) / paint.getTextSize();
            paint.setLetterSpacing(spacing);
        }
        return paint;
    }

    /** The Android typeface of a family (a generic one by name, else the default) at a weight. */
    public static Typeface typeface(ea1 family, int weight, boolean italic) {
        Typeface base = family instanceof FontFamily2 ? ((FontFamily2) family).typeface() : Typeface.DEFAULT;
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            return Typeface.create(base, weight, italic);
        }
        return Typeface.create(base, (weight >= 600 ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TextStyle)) {
            return false;
        }
        TextStyle o = (TextStyle) other;
        return o.color == color && o.fontSize == fontSize && java.util.Objects.equals(o.fontWeight, fontWeight)
                && o.fontStyle == fontStyle && java.util.Objects.equals(o.fontFamily, fontFamily)
                && o.letterSpacing == letterSpacing && o.background == background
                && java.util.Objects.equals(o.textDecoration, textDecoration) && o.textAlign == textAlign
                && o.textDirection == textDirection && o.lineHeight == lineHeight;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textAlign, lineHeight);
    }
}
