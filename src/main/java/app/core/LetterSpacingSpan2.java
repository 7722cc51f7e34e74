/*
 * Span that applies a fixed letter spacing both when text is drawn and when it is measured, so
 * layout and drawing agree.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan2
        extends MetricAffectingSpan {
    public final float spacing;

    public LetterSpacingSpan2(float letterSpacing) {
        this.spacing = letterSpacing;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        setLetterSpacing(tp);
    }

    @Override
    public final void updateMeasureState(TextPaint tp) {
        setLetterSpacing(tp);
    }

    // Converts the absolute spacing into em units of the effective text size
    private void setLetterSpacing(TextPaint tp) {
        float effectiveTextSize = tp.getTextSize() * tp.getTextScaleX();
        // A zero size would divide by zero, so in that case the paint's spacing is left unchanged.
        if (effectiveTextSize == 0f) return;
        // Example: spacing 2 with text size 20 and scale 1 gives 0.1 em.
        tp.setLetterSpacing(spacing / effectiveTextSize);
    }
}
