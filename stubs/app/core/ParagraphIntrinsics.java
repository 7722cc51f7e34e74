/*
 * Stand-in for Compose's AndroidParagraphIntrinsics: one paragraph as Android draws it (its
 * styled characters and the paint of its style at a density) and its widest line unbroken.
 */
package app.core;

import android.text.Layout;
import android.text.TextPaint;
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
}
