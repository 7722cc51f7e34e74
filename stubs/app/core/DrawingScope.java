/*
 * Stands in for Compose's DrawScope as an offscreen drawing uses it: its size and centre, and
 * rectangles and paths drawn on its current canvas (the *Default forms take Compose's default
 * mask, whose bits leave out the arguments not given).
 */
package app.core;

import android.graphics.Paint;

public abstract class DrawingScope {
    public abstract DrawState drawState();

    public long getSize() {
        return drawState().size;
    }

    public long getCenter() {
        long size = getSize();
        return IntPacking.packFloats(IntPacking.highFloat(size) / 2f, IntPacking.lowFloat(size) / 2f);
    }

    public static void drawRectDefault(DrawingScope scope, long color, long size, float alpha, int mask) {
        PaintBrush paint = new PaintBrush();
        paint.setColor(color);
        scope.drawState().canvas.drawRect(0f, 0f, IntPacking.highFloat(size), IntPacking.lowFloat(size), paint);
    }

    // A null style fills the path; a Stroke strokes it at its width.
    public static void drawPathDefault(DrawingScope scope, AndroidPath path, Brush brush, float alpha, Stroke style, int mask) {
        PaintBrush paint = new PaintBrush();
        brush.applyTo(paint.paint, 1f, scope.getSize());
        if (style != null) {
            paint.paint.setStyle(Paint.Style.STROKE);
            paint.paint.setStrokeWidth(style.width);
        }
        scope.drawState().canvas.drawPath(path, paint);
    }
}
