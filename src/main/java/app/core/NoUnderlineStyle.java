/*
 * Text span whose draw hook hands the paint back without altering any attribute.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class NoUnderlineStyle extends CharacterStyle {
    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Leaves the paint unchanged.
    }
}
