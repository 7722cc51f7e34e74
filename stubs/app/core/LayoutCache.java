/*
 * Stand-in for Compose foundation's MinLinesConstrainer: raises the min height of constraints so
 * that a text of a style takes at least minLines lines' height (the height of one line plus the
 * line step, measured on sample text, times the lines after the first). from keeps the previous
 * one while direction, style, density and font resolver are the same.
 */
package app.core;

import kotlin.collections.EmptyList;

public final class LayoutCache {
    public final LayoutDirection layoutDirection;
    public final TextStyle inputTextStyle;
    public final Density density;
    public final TextMeasureOptions fontFamilyResolver;
    private float oneLineHeight = Float.NaN;
    private float lineStep = Float.NaN;

    public LayoutCache(LayoutDirection layoutDirection, TextStyle inputTextStyle, Density density, TextMeasureOptions fontFamilyResolver) {
        this.layoutDirection = layoutDirection;
        this.inputTextStyle = inputTextStyle;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
    }

    public static LayoutCache from(LayoutCache previous, LayoutDirection layoutDirection, TextStyle style, Density density,
            TextMeasureOptions fontFamilyResolver) {
        if (previous != null && previous.layoutDirection == layoutDirection && previous.inputTextStyle.equals(style)
                && previous.density.getDensity() == density.getDensity() && previous.density.getFontScale() == density.getFontScale()
                && previous.fontFamilyResolver == fontFamilyResolver) {
            return previous;
        }
        return new LayoutCache(layoutDirection, style, density, fontFamilyResolver);
    }

    private float heightOf(String sample) {
        RequestBuilder intrinsics = new RequestBuilder(new DensityScale(sample), TextStyles.resolve(inputTextStyle, layoutDirection),
                EmptyList.INSTANCE, density, fontFamilyResolver);
        return new MultiParagraphLayout(intrinsics, Constraints.of(0, Constraints.INFINITY, 0, Constraints.INFINITY), Integer.MAX_VALUE, 1).height;
    }

    public long measure(int minLines, long constraints) {
        if (Float.isNaN(oneLineHeight)) {
            oneLineHeight = heightOf("H");
            lineStep = heightOf("H\nH") - oneLineHeight;
        }
        int minHeight = Math.round(oneLineHeight + lineStep * (minLines - 1));
        if (Constraints.hasBoundedHeight(constraints)) {
            minHeight = Math.min(minHeight, Constraints.maxHeight(constraints));
        }
        minHeight = Math.max(minHeight, Constraints.minHeight(constraints));
        return Constraints.of(Constraints.minWidth(constraints), Constraints.maxWidth(constraints), minHeight, Constraints.maxHeight(constraints));
    }
}
