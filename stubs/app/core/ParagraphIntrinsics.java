/*
 * Stand-in for Compose's AndroidParagraphIntrinsics: one paragraph as Android draws it (its
 * styled characters and the paint of its style at a density), its widest line unbroken and its
 * widest piece between line-break opportunities (the narrowest it can be laid out).
 */
package app.core;

import android.text.Layout;
import android.text.TextPaint;
import java.text.BreakIterator;
import java.util.List;

public final class ParagraphIntrinsics {
    public final CharSequence charSequence;
    public final TextStyle style;
    public final TextPaint paint;
    public final List placeholders;
    public final Density density;
    public final float maxIntrinsicWidth;

    public ParagraphIntrinsics(DensityScale text, TextStyle style, List placeholders, Density density) {
        this.charSequence = text.toSpanned(density);
        this.style = style;
        this.paint = style.paint(density);
        this.placeholders = placeholders;
        this.density = density;
        // Measured line by line between the '\n's; the widest line counts.
        this.maxIntrinsicWidth = Layout.getDesiredWidth(charSequence, paint);
    }

    public float minIntrinsicWidth() {
        BreakIterator breaks = BreakIterator.getLineInstance();
        breaks.setText(charSequence.toString());
        float widest = 0f;
        for (int start = breaks.first(), end = breaks.next(); end != BreakIterator.DONE; start = end, end = breaks.next()) {
            widest = Math.max(widest, Layout.getDesiredWidth(charSequence, start, end, paint));
        }
        return widest;
    }
}
