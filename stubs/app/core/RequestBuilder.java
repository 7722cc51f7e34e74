/*
 * Stand-in for Compose's MultiParagraphIntrinsics (under the name the text layout code gives it):
 * an annotated text with its style, measured once for its intrinsic widths. This stand-in keeps
 * the whole text as one paragraph (the Android layout breaks its lines at '\n'); value is the
 * text (a DensityScale) and placeholders the inline content slots.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class RequestBuilder {
    public final Object value;
    public final List placeholders;
    public final ArrayList paragraphs;

    public RequestBuilder(DensityScale text, TextStyle style, List placeholders, Density density, TextMeasureOptions fontFamilyResolver) {
        this.value = text;
        this.placeholders = placeholders;
        this.paragraphs = new ArrayList(1);
        paragraphs.add(new ParagraphSpec(new ParagraphIntrinsics(text, style, placeholders, density), 0, text.length()));
    }

    /** The width the text takes with no line breaks but its own. */
    public float getIntrinsicWidth() {
        float max = 0f;
        for (Object spec : paragraphs) {
            max = Math.max(max, ((ParagraphSpec) spec).intrinsics.maxIntrinsicWidth);
        }
        return max;
    }

    public float maxIntrinsicWidth() {
        return getIntrinsicWidth();
    }

    /** Fonts are resolved at once here, so a measured text never waits on a font load. */
    public boolean isStale() {
        return false;
    }

    public boolean hasStaleResolvedFonts() {
        return isStale();
    }
}
