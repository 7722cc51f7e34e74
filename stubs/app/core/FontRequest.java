/*
 * Stand-in for the font part of Compose's SpanStyle that a span's typeface is resolved from:
 * family, weight, style and synthesis, each null where the span leaves it to the paragraph.
 */
package app.core;

public final class FontRequest {
    public final FontFamilies family;
    public final DispatcherMode weight;
    public final FontStyleValue style;
    public final FontSynthesisValue synthesis;

    public FontRequest(FontFamilies family, DispatcherMode weight, FontStyleValue style, FontSynthesisValue synthesis) {
        this.family = family;
        this.weight = weight;
        this.style = style;
        this.synthesis = synthesis;
    }
}
