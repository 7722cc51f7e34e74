/*
 * Stands in for Compose's text decorations (lines drawn under or through text), as a mask. The
 * default text style uses None.
 */
package app.core;

public final class TextDecorations {
    public static final TextDecorations None = new TextDecorations(0);
    public static final TextDecorations Underline = new TextDecorations(1);
    public static final TextDecorations LineThrough = new TextDecorations(2);

    public final int mask;

    private TextDecorations(int mask) {
        this.mask = mask;
    }
}
