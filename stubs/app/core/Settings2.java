/*
 * Stand-in for Compose's TextLayoutInput: what a text layout was made from (the text, style,
 * placeholders, line limits, density, direction, font resolver and the constraints).
 */
package app.core;

import java.util.List;

public final class Settings2 {
    public final DensityScale text;
    public final TextStyle style;
    public final List placeholders;
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;
    public final Density density;
    public final LayoutDirection layoutDirection;
    public final TextMeasureOptions fontFamilyResolver;
    public final long constraints;

    public Settings2(DensityScale text, TextStyle style, List placeholders, int maxLines, boolean softWrap, int overflow,
            Density density, LayoutDirection layoutDirection, TextMeasureOptions fontFamilyResolver, long constraints) {
        this.text = text;
        this.style = style;
        this.placeholders = placeholders;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.fontFamilyResolver = fontFamilyResolver;
        this.constraints = constraints;
    }
}
