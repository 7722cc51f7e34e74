/*
 * Text span that fades the paint by a fixed alpha and sets a shader read from a derived state
 * built over this span, so each draw picks up the current shader.
 */
package app.core;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import app.core.hj2;

public final class GradientTextSpan extends CharacterStyle implements UpdateAppearance {
    public final BrushSource brush;
    public final float alpha;
    public final hj2 size;
    public final DerivedValue shader;

    public GradientTextSpan(BrushSource brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
        // The size starts as a state holding the unspecified size.
        this.size = ChatUtils.stateOf(new SizeUtil(9205357640488583168L));
        this.shader = DerivedStates.derive(new RequestHook(10, this));
    }

    public final void updateDrawState(TextPaint textPaint) {
        Notifier.applyAlpha(textPaint, this.alpha);
        textPaint.setShader((Shader) this.shader.getValue());
    }
}
