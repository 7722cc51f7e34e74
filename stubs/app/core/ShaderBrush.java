/*
 * Stand-in for Compose UI's ShaderBrush: paints with a given shader (n00 is its shrunk name).
 */
package app.core;

import android.graphics.Paint;
import android.graphics.Shader;

public class ShaderBrush extends Brush {
    public final Shader shader;

    public ShaderBrush(Shader shader) {
        this.shader = shader;
    }

    @Override
    public void applyTo(Paint paint, float alpha, long size) {
        paint.setShader(shader);
        paint.setAlpha(Math.round(alpha * 255f));
    }
}
