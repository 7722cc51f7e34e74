/*
 * Stands in for Compose's SolidColor brush as a border holds it: one colour.
 */
package app.core;

import android.graphics.Paint;

public final class ColorFilterRef extends Brush {
    public final long color;

    public ColorFilterRef(long color) {
        this.color = color;
    }

    @Override
    public void applyTo(Paint paint, float alpha, long size) {
        paint.setShader(null);
        paint.setColor(Colors.toArgb(alpha >= 1f ? color : Colors.copy(color, Colors.alpha(color) * alpha)));
    }
}
