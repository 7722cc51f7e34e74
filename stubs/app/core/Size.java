/*
 * Stand-in for Compose UI's Paint (under the name the canvas code gives it): the colour, stroke
 * width and style that a draw call paints with, held in an Android Paint.
 */
package app.core;

import android.graphics.Paint;

public class Size {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setColor(long color) {
        paint.setColor(Colors.toArgb(color));
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }

    /** 0 fills, 1 strokes. */
    public void setStyle(int style) {
        paint.setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    public Paint asFrameworkPaint() {
        return paint;
    }
}
