/*
 * Stand-in for Compose UI's Painter under the name the painter node (PainterModifier) holds it
 * by: draw(scope, size, alpha, colorFilter) draws the painter into a box of the packed size on the
 * scope's canvas, through a layer when it is faded or filtered.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Prefs extends ti2 {
    public final void draw(NodeDrawScope scope, long size, float alpha, ColorFilterSpec colorFilter) {
        Canvas canvas = scope.canvasScope.scope.canvas;
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        if (width <= 0f || height <= 0f) {
            return;
        }
        boolean layered = alpha < 1f || colorFilter != null;
        if (layered) {
            Paint paint = new Paint();
            paint.setAlpha(Math.round(Math.max(0f, alpha) * 255f));
            if (colorFilter != null) {
                paint.setColorFilter(colorFilter.toColorFilter());
            }
            canvas.saveLayer(0f, 0f, width, height, paint);
        }
        try {
            draw(canvas, width, height, scope.getLayoutDirection() == LayoutDirection.Rtl);
        } finally {
            if (layered) {
                canvas.restore();
            }
        }
    }
}
