/*
 * Stand-in for Compose UI's ShaderBrush under its shrunk name: paints with a given shader.
 */
package app.core;

import android.graphics.Paint;
import android.graphics.Shader;

public final class n00 extends Brush {
    public final Shader shader;

    public n00(Shader shader) {
        this.shader = shader;
    }

    @Override
    public void applyTo(Paint paint, float alpha, long size) {
        paint.setShader(shader);
        paint.setAlpha(Math.round(alpha * 255f));
    }
}
