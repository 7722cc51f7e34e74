/*
 * A text span that applies a fixed letter spacing, in ems, to the text it covers.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float spacing;

    public LetterSpacingSpan(float f) {
        this.spacing = f;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        tp.setLetterSpacing(this.spacing);
    }

    @Override
    public final void updateMeasureState(TextPaint tp) {
        // Applying the spacing during measurement as well keeps the measured width in step with
        // what is drawn.
        tp.setLetterSpacing(this.spacing);
    }
}
