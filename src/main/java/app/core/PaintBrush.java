/*
 * The paint a text field draws its highlights with.
 */
package app.core;

public final class PaintBrush extends Size {
    public final android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);

    public final void setColor(long color) {
        paint.setColor(Colors.toArgb(color));
    }
}
