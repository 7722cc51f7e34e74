/*
 * Stand-in for Compose UI's ShaderBrush under its shrunk name: paints with a given shader.
 */
package app.core;

import android.graphics.Shader;

public final class n00 extends ShaderBrush {
    public n00(Shader shader) {
        super(shader);
    }
}
