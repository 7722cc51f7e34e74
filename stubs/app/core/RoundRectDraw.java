/*
 * Stands in for the draw block of a border on a simple rounded rectangle: filled whole when the
 * stroke covers the shape, else stroked at the inset rectangle with the corner radius shrunk by
 * the inset.
 */
package app.core;

import android.graphics.Paint;

public final class RoundRectDraw implements Transform {
    public final boolean fill;
    public final ColorFilterRef brush;
    public final long cornerRadius;
    public final float inset;
    public final float strokeWidth;
    public final long offset;
    public final long size;
    public final Stroke style;

    public RoundRectDraw(boolean fill, ColorFilterRef brush, long cornerRadius, float inset, float strokeWidth, long offset, long size, Stroke style) {
        this.fill = fill;
        this.brush = brush;
        this.cornerRadius = cornerRadius;
        this.inset = inset;
        this.strokeWidth = strokeWidth;
        this.offset = offset;
        this.size = size;
        this.style = style;
    }

    @Override
    public Object transform(Object arg) {
        DrawScope scope = (DrawScope) arg;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (brush != null) {
            brush.applyTo(paint, 1f, scope.getSize());
        }
        float rx = IntPacking.highFloat(cornerRadius);
        float ry = IntPacking.lowFloat(cornerRadius);
        if (fill) {
            scope.canvas.drawRoundRect(0f, 0f, scope.getWidth(), scope.getHeight(), rx, ry, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(style.width);
            float left = IntPacking.highFloat(offset);
            float top = IntPacking.lowFloat(offset);
            scope.canvas.drawRoundRect(left, top, left + IntPacking.highFloat(size), top + IntPacking.lowFloat(size),
                    Math.max(0f, rx - inset), Math.max(0f, ry - inset), paint);
        }
        return UnitValue.INSTANCE;
    }
}
