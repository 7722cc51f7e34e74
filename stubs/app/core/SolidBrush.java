/*
 * Stand-in for Compose's SolidColor brush: one colour (a packed Color long).
 */
package app.core;

import android.graphics.Paint;

public final class SolidBrush extends Brush {
    public final long value;

    public SolidBrush(long value) {
        this.value = value;
    }

    @Override
    public void applyTo(Paint paint, float alpha, long size) {
        paint.setShader(null);
        paint.setColor(Colors.toArgb(alpha >= 1f ? value : Colors.copy(value, Colors.alpha(value) * alpha)));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SolidBrush && ((SolidBrush) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
