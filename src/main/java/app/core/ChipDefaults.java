/*
 * Supplies chip size constants, paddings and color styles. Each style is built once per palette
 * from numbered palette colors and cached on that palette. currentStyle reads the palette from the
 * composition and passes the caller's two colors into a copy of the small style.
 */
package app.core;

public final class ChipDefaults {
    public final static float minHeight;
    public final static PaddingSpec smallPadding;
    public final static float iconSize;
    public final static PaddingSpec largePadding;

    public static final ChipStyle currentStyle(long containerColor, long disabledContentColor, Composer composer, int mask) {
        // Bit 2 of mask marks disabledContentColor as omitted, which replaces it with UNSPECIFIED.
        if ((2 & mask) != 0) {
            disabledContentColor = ColorValues.UNSPECIFIED;
        }
        return smallStyle((LocalSpacing) composer.consume(PaletteTokens.LOCAL_PALETTE)).copyWith(containerColor, disabledContentColor, ColorValues.UNSPECIFIED, ColorValues.UNSPECIFIED);
    }

    public static final ChipStyle smallStyle(LocalSpacing palette) {
        // A cached style is returned as it is, so palette colors that change later do not reach a
        // style that was already built.
        ChipStyle cached = palette.cachedSmallStyle;
        if (cached != null) {
            return cached;
        }
        // Both of the last two colors come from palette color 18, at alpha 0.12 and 0.38.
        ChipStyle style = new ChipStyle(PaletteTokens.colorOf(palette, 26), PaletteTokens.colorOf(palette, 10), ColorValues.withAlpha(0.12f, PaletteTokens.colorOf(palette, 18)), ColorValues.withAlpha(0.38f, PaletteTokens.colorOf(palette, 18)));
        palette.cachedSmallStyle = style;
        return style;
    }

    public static final ChipStyle largeStyle(LocalSpacing palette) {
        ChipStyle cached = palette.cachedLargeStyle;
        if (cached != null) {
            return cached;
        }
        // Built the same way as the small style but from colors 32 and 15, and cached in a
        // separate field.
        ChipStyle style = new ChipStyle(PaletteTokens.colorOf(palette, 32), PaletteTokens.colorOf(palette, 15), ColorValues.withAlpha(0.12f, PaletteTokens.colorOf(palette, 18)), ColorValues.withAlpha(0.38f, PaletteTokens.colorOf(palette, 18)));
        palette.cachedLargeStyle = style;
        return style;
    }
    static {
        largePadding = new PaddingSpec(24.0f, 8.0f, 24.0f, 8.0f);
        smallPadding = new PaddingSpec(12.0f, 8.0f, 12.0f, 8.0f);
        if (!((8.0f >= 0.0f) & (8.0f >= 0.0f))) {
            PreconditionsKt.failIllegalArgument("Padding must be non-negative");
        }
        minHeight = 58.0f;
        iconSize = 40.0f;
    }
}
