/*
 * Stand-in for Compose's ImageVector: a vector image of paths in a viewport, drawn scaled to the
 * size it is given; VectorIcon is the class that is made.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import java.util.List;

public abstract class ImageVector {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    public final long tintColor;
    public final boolean autoMirror;
    public final List paths;

    protected ImageVector(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tintColor, boolean autoMirror, List paths) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = tintColor;
        this.autoMirror = autoMirror;
        this.paths = paths;
    }

    /** Draws the image in a width by height box; a specified tint replaces every path's colour. */
    public void draw(Canvas canvas, float width, float height, long tint, boolean rtl) {
        int save = canvas.save();
        if (autoMirror && rtl) {
            canvas.scale(-1f, 1f, width / 2f, height / 2f);
        }
        canvas.scale(width / viewportWidth, height / viewportHeight);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        long size = IntPacking.packFloats(viewportWidth, viewportHeight);
        for (Object o : paths) {
            VectorPath p = (VectorPath) o;
            Path path = p.path();
            path.setFillType(p.fillType == 1 ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
            if (p.fill != null) {
                paint.setStyle(Paint.Style.FILL);
                applyBrush(paint, p.fill, p.fillAlpha, size, tint);
                canvas.drawPath(path, paint);
            }
            if (p.stroke != null) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(p.strokeWidth);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                applyBrush(paint, p.stroke, 1f, size, tint);
                canvas.drawPath(path, paint);
            }
        }
        canvas.restoreToCount(save);
    }

    private static void applyBrush(Paint paint, Brush brush, float alpha, long size, long tint) {
        if (tint != Colors.UNSPECIFIED) {
            new SolidBrush(tint).applyTo(paint, alpha, size);
        } else {
            brush.applyTo(paint, alpha, size);
        }
    }

    /** One path of an image: its nodes, fill and stroke. */
    public static final class VectorPath {
        public final List nodes;
        public final Brush fill;
        public final Brush stroke;
        public final float fillAlpha;
        public final float strokeWidth;
        public final int fillType;
        private Path path;

        public VectorPath(List nodes, Brush fill, Brush stroke, float fillAlpha, float strokeWidth, int fillType) {
            this.nodes = nodes;
            this.fill = fill;
            this.stroke = stroke;
            this.fillAlpha = fillAlpha;
            this.strokeWidth = strokeWidth;
            this.fillType = fillType;
        }

        Path path() {
            if (path == null) {
                path = PathNodes.toPath(nodes);
            }
            return path;
        }
    }
}
