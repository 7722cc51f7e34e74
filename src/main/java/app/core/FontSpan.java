/*
 * Text span that changes paint metrics: kind 0 applies value as a font feature settings string,
 * and any other kind applies value as a Typeface.
 */
package app.core;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {
    public final int kind;
    public final Object value;

    public FontSpan(int kind, Object value) {
        super();
        this.kind = kind;
        this.value = value;
    }

    /**
     * This applies the same change as updateMeasureState, so the width measured for the text
     * matches what is drawn. A value of the wrong type fails with ClassCastException.
     */
    @Override
    public void updateDrawState(TextPaint tp) {
        switch (this.kind) {
            case 0: {
                tp.setFontFeatureSettings((String) this.value);
                return;
            }
            default: {
                tp.setTypeface((Typeface) this.value);
                return;
            }
        }
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        switch (this.kind) {
            case 0: {
                textPaint.setFontFeatureSettings((String) this.value);
                return;
            }
            default: {
                textPaint.setTypeface((Typeface) this.value);
                return;
            }
        }
    }
}
