/*
 * Measures the laid-out size of text for a style and a density and returns width and height packed
 * into one long.
 */
package app.core;

public abstract class TextMetrics {
    /**
     * Ten H characters, measured on one line as a sample size for the style.
     */
    public static final String sampleText = StringUtils.repeat("H", 10);

    /* Lays out the text and packs its width (high 32 bits) and height (low 32 bits). */
    public static final long measurePacked(TextStyleSpec textStyle, ScreenDensity density, TextMeasureOptions textMeasureOptions, String text, int lines) {
        ParagraphLayout node = TaskRequestUtils.createTextNode(text, textStyle, DensityUtils.constraints(0, 0, 15), density, textMeasureOptions, lines, 64);
        // Width goes in the high 32 bits and height in the low 32; the mask keeps a negative
        // height from overwriting the width.
        return (long) ModelParser.toInt(node.getMinIntrinsicWidth()) << 32 | ModelParser.toInt(node.getHeight()) & 0xffffffffL;
    }

    public static long measureSample(TextStyleSpec style, ScreenDensity density, TextMeasureOptions parameters) {
        return measurePacked(style, density, parameters, sampleText, 1);
    }
}
