/*
 * Stand-in for Compose UI's DrawScope and ContentDrawScope: draws on the Android Canvas in the
 * bounds of one layout layer. Offsets and sizes are packed floats (x or width high). drawContent
 * runs the next draw entry of the layer, and after the last one what the layer wraps.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

public final class DrawScope implements LayoutAware, ContentDrawScope {
    public final Canvas canvas;
    public final LayoutLayer layer;
    private final List drawers;
    private final int index;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    DrawScope(Canvas canvas, LayoutLayer layer, List drawers, int index) {
        this.canvas = canvas;
        this.layer = layer;
        this.drawers = drawers;
        this.index = index;
    }

    @Override
    public void drawContent() {
        if (index < drawers.size()) {
            ((DrawModifierNode) drawers.get(index)).draw(new DrawScope(canvas, layer, drawers, index + 1));
        } else {
            layer.drawWrapped(canvas);
        }
    }

    public Canvas getNativeCanvas() {
        return canvas;
    }

    /** The layer's size as a packed float Size. */
    public long getSize() {
        return IntPacking.packFloats(layer.width, layer.height);
    }

    public float getWidth() {
        return layer.width;
    }

    public float getHeight() {
        return layer.height;
    }

    public long getCenter() {
        return IntPacking.packFloats(layer.width / 2f, layer.height / 2f);
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return layer.getLayoutDirection();
    }

    @Override
    public boolean isRightToLeft() {
        return layer.isRightToLeft();
    }

    @Override
    public float getDensity() {
        return layer.getDensity();
    }

    @Override
    public float getFontScale() {
        return layer.getFontScale();
    }

    /** A fill paint, or a stroke paint when strokeWidth is positive. */
    public Paint paint(long color, float alpha, float strokeWidth) {
        paint.reset();
        paint.setAntiAlias(true);
        int argb = Colors.toArgb(color);
        if (alpha < 1f) {
            argb = (argb & 0x00FFFFFF) | (Math.round(((argb >>> 24) & 0xFF) * Math.max(0f, alpha)) << 24);
        }
        paint.setColor(argb);
        if (strokeWidth > 0f) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
        } else {
            paint.setStyle(Paint.Style.FILL);
        }
        return paint;
    }

    public void drawRect(long color, long topLeft, long size, float alpha, float strokeWidth) {
        float left = IntPacking.highFloat(topLeft);
        float top = IntPacking.lowFloat(topLeft);
        canvas.drawRect(left, top, left + IntPacking.highFloat(size), top + IntPacking.lowFloat(size), paint(color, alpha, strokeWidth));
    }

    public void drawRect(long color) {
        drawRect(color, 0L, getSize(), 1f, 0f);
    }

    public void drawRoundRect(long color, long topLeft, long size, float radiusX, float radiusY, float alpha, float strokeWidth) {
        float left = IntPacking.highFloat(topLeft);
        float top = IntPacking.lowFloat(topLeft);
        canvas.drawRoundRect(new RectF(left, top, left + IntPacking.highFloat(size), top + IntPacking.lowFloat(size)), radiusX, radiusY, paint(color, alpha, strokeWidth));
    }

    public void drawCircle(long color, float radius, long center, float alpha, float strokeWidth) {
        canvas.drawCircle(IntPacking.highFloat(center), IntPacking.lowFloat(center), radius, paint(color, alpha, strokeWidth));
    }

    public void drawOval(long color, long topLeft, long size, float alpha, float strokeWidth) {
        float left = IntPacking.highFloat(topLeft);
        float top = IntPacking.lowFloat(topLeft);
        canvas.drawOval(new RectF(left, top, left + IntPacking.highFloat(size), top + IntPacking.lowFloat(size)), paint(color, alpha, strokeWidth));
    }

    public void drawArc(long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, float alpha, float strokeWidth) {
        float left = IntPacking.highFloat(topLeft);
        float top = IntPacking.lowFloat(topLeft);
        canvas.drawArc(new RectF(left, top, left + IntPacking.highFloat(size), top + IntPacking.lowFloat(size)), startAngle, sweepAngle, useCenter, paint(color, alpha, strokeWidth));
    }

    public void drawLine(long color, long start, long end, float strokeWidth, float alpha) {
        Paint p = paint(color, alpha, Math.max(strokeWidth, 1f));
        canvas.drawLine(IntPacking.highFloat(start), IntPacking.lowFloat(start), IntPacking.highFloat(end), IntPacking.lowFloat(end), p);
    }

    public void drawPath(Path path, long color, float alpha, float strokeWidth) {
        canvas.drawPath(path, paint(color, alpha, strokeWidth));
    }

    /** Draws an outline of a shape (see Shape) at the layer's size. */
    public void drawShape(Shape shape, long color, float alpha, float strokeWidth) {
        Path path = shape.createPath(getSize(), getLayoutDirection(), this);
        if (path == null) {
            drawRect(color, 0L, getSize(), alpha, strokeWidth);
        } else {
            drawPath(path, color, alpha, strokeWidth);
        }
    }

    public void translate(float dx, float dy) {
        canvas.translate(dx, dy);
    }

    public void clipShape(Shape shape) {
        Path path = shape.createPath(getSize(), getLayoutDirection(), this);
        if (path == null) {
            canvas.clipRect(0f, 0f, layer.width, layer.height);
        } else {
            canvas.clipPath(path);
        }
    }
}
