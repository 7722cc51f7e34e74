/*
 * Stand-in for Compose material's ripple indication instance: while a press lasts, the ripple is
 * drawn over the content in its colour at the pressed alpha, a circle about the press position
 * that reaches the farthest corner (or of the given radius), clipped to the bounds when bounded.
 * The press is held in a snapshot state, so a press or its end draws the content again. The
 * platform's ripple views (in the given view group) are not used: the ripple draws on the canvas.
 */
package app.core;

import android.graphics.Canvas;
import android.view.ViewGroup;

public final class RippleInstance implements IndicationHandle {
    private final boolean bounded;
    private final float radius;
    private final ja2 color;
    private final ja2 alpha;
    private final ParcelableMutableState press = new ParcelableMutableState(null, SnapshotMutationPolicy.STRUCTURAL);

    public RippleInstance(boolean bounded, float radius, ja2 color, ja2 alpha, ViewGroup viewGroup) {
        this.bounded = bounded;
        this.radius = radius;
        this.color = color;
        this.alpha = alpha;
    }

    public void addRipple(SizeValue press) {
        this.press.setValue(press);
    }

    public void removeRipple(SizeValue press) {
        if (this.press.getValue() == press) {
            this.press.setValue(null);
        }
    }

    @Override
    public void drawIndication(DrawScope scope) {
        scope.drawContent();
        SizeValue current = (SizeValue) press.getValue();
        if (current == null) {
            return;
        }
        float x = IntPacking.highFloat(current.value);
        float y = IntPacking.lowFloat(current.value);
        float width = scope.getWidth();
        float height = scope.getHeight();
        float r = radius > 0f ? scope.toPx(radius)
                : (float) Math.hypot(Math.max(x, width - x), Math.max(y, height - y));
        Canvas canvas = scope.canvas;
        int saved = canvas.save();
        if (bounded) {
            canvas.clipRect(0f, 0f, width, height);
        }
        long packedColor = ((Constants2) color.getValue()).value;
        scope.drawCircle(packedColor, r, current.value, ((AlphaSet) alpha.getValue()).pressedAlpha, 0f);
        canvas.restoreToCount(saved);
    }
}
