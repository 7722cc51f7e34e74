/*
 * Stand-in for Compose UI's clip modifier: a graphics layer that clips its content to the shape.
 */
package app.core;

public final class ClipModifiers {
    private ClipModifiers() {
    }

    public static Modifier clip(z72 modifier, Shape shape) {
        return androidx.compose.ui.graphics.a.c(modifier, 0.0f, shape, 518143);
    }
}
