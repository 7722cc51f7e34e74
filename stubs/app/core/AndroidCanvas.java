/*
 * Stands in for Compose's AndroidCanvas: its drawing canvas on the platform canvas that it wraps,
 * which an owner may swap for another while it draws.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Region;

public class AndroidCanvas implements DrawCanvas {
    public Canvas nativeCanvas = Canvases.DEFAULT;

    // A missing paint draws with the platform defaults.
    private static Paint paintOf(Size size) {
        return size != null ? size.paint : new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void clipRect(float left, float top, float right, float bottom, int clipOp) {
        nativeCanvas.clipRect(left, top, right, bottom, clipOp == 0 ? Region.Op.DIFFERENCE : Region.Op.INTERSECT);
    }

    @Override
    public void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, Size size) {
        nativeCanvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, false, paintOf(size));
    }

    @Override
    public void drawColored(float radius, long center, Size size) {
        nativeCanvas.drawCircle(IntPacking.highFloat(center), IntPacking.lowFloat(center), radius, paintOf(size));
    }

    @Override
    public void drawImage(Brush image, Size size) {
        Paint paint = paintOf(size);
        image.applyTo(paint, 1f, IntPacking.packFloats(nativeCanvas.getWidth(), nativeCanvas.getHeight()));
        nativeCanvas.drawPaint(paint);
    }

    @Override
    public void drawImageRegion(Brush image, long offset, long sourceSize, long targetSize, Size size) {
        Paint paint = paintOf(size);
        image.applyTo(paint, 1f, targetSize);
        float x = IntPacking.highFloat(offset);
        float y = IntPacking.lowFloat(offset);
        nativeCanvas.drawRect(x, y, x + IntPacking.highFloat(targetSize), y + IntPacking.lowFloat(targetSize), paint);
    }

    @Override
    public void drawLine(long start, long end, Size size) {
        nativeCanvas.drawLine(IntPacking.highFloat(start), IntPacking.lowFloat(start), IntPacking.highFloat(end), IntPacking.lowFloat(end), paintOf(size));
    }

    @Override
    public void drawPath(AndroidPath path, Size size) {
        nativeCanvas.drawPath(path.path, paintOf(size));
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, Size size) {
        nativeCanvas.drawRect(left, top, right, bottom, paintOf(size));
    }

    @Override
    public void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, Size size) {
        nativeCanvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paintOf(size));
    }

    @Override
    public void rotate(float degrees) {
        nativeCanvas.rotate(degrees);
    }

    @Override
    public void scale(float scaleX, float scaleY) {
        nativeCanvas.scale(scaleX, scaleY);
    }

    // The matrix is Compose's 4x4 column-major transform; its 2D part goes to the platform matrix.
    @Override
    public void transformMatrix(float[] matrix) {
        Matrix m = new Matrix();
        m.setValues(new float[]{matrix[0], matrix[4], matrix[12], matrix[1], matrix[5], matrix[13], matrix[3], matrix[7], matrix[15]});
        nativeCanvas.concat(m);
    }

    @Override
    public void translate(float dx, float dy) {
        nativeCanvas.translate(dx, dy);
    }

    @Override
    public void drawSize(RectBounds rect, Size size) {
        nativeCanvas.saveLayer(rect.left, rect.top, rect.right, rect.bottom, paintOf(size));
    }

    @Override
    public void reset() {
        nativeCanvas.restoreToCount(1);
    }

    @Override
    public void restore() {
        nativeCanvas.restore();
    }

    @Override
    public void clipPath(AndroidPath path) {
        nativeCanvas.clipPath(path.path);
    }

    @Override
    public void save() {
        nativeCanvas.save();
    }

    @Override
    public void release() {
    }
}
