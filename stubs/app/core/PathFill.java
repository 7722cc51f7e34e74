/*
 * Stands in for the draw block of a border on a rectangle: the rectangle at an offset and size,
 * filled or stroked as its style says.
 */
package app.core;

import android.graphics.Paint;

public final class PathFill implements Transform {
    public final ColorFilterRef brush;
    public final long offset;
    public final long size;
    public final DrawStyle style;

    public PathFill(ColorFilterRef brush, long offset, long size, DrawStyle style) {
        this.brush = brush;
        this.offset = offset;
        this.size = size;
        this.style = style;
    }

    @Override
    public Object transform(Object arg) {
        DrawScope scope = (DrawScope) arg;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (brush != null) {
            brush.applyTo(paint, 1f, size);
        }
        if (style instanceof Stroke) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(((Stroke) style).width);
        }
        float left = IntPacking.highFloat(offset);
        float top = IntPacking.lowFloat(offset);
        scope.canvas.drawRect(left, top, left + IntPacking.highFloat(size), top + IntPacking.lowFloat(size), paint);
        return UnitValue.INSTANCE;
    }
}
