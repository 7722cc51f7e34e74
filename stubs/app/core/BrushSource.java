/*
 * Stands in for Compose UI's ShaderBrush: a brush that fills with a shader made for the size of
 * the box it paints (GradientTextSpan's gradient).
 */
package app.core;

import android.graphics.Paint;
import android.graphics.Shader;

public abstract class BrushSource extends Brush {
    public abstract Shader createShader(long size);

    @Override
    public void applyTo(Paint paint, float alpha, long size) {
        paint.setShader(createShader(size));
        paint.setAlpha(Math.round(alpha * 255f));
    }
}
