/*
 * Stand-in for Compose UI's CanvasDrawScope: a draw scope over its draw parameters (canvas, size),
 * and the paint that one draw call configures from a brush, a style, an alpha and a colour filter.
 */
package app.core;

import android.graphics.Paint;

public final class CanvasDrawScope extends DrawingScope {
    public final DrawState drawParams = new DrawState();

    @Override
    public DrawState drawState() {
        return drawParams;
    }

    /** A null brush keeps the paint's colour; a Stroke strokes at its width. */
    public Size configurePaint(LayoutScope brush, DrawStyle style, float alpha, ColorFilterSpec colorFilter, int blendMode, int filterQuality) {
        Size paint = new Size();
        if (brush != null) {
            brush.update(alpha, getSize(), paint);
        } else if (alpha < 1f) {
            paint.paint.setAlpha(Math.round(255 * Math.max(0f, alpha)));
        }
        if (style instanceof Stroke) {
            paint.paint.setStyle(Paint.Style.STROKE);
            paint.paint.setStrokeWidth(((Stroke) style).width);
        }
        if (colorFilter != null) {
            paint.paint.setColorFilter(colorFilter.toColorFilter());
        }
        paint.paint.setFilterBitmap(filterQuality != 0);
        return paint;
    }
}
