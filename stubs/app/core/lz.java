/*
 * Stand-in for Compose UI's draw modifiers under their shrunk name: X is Modifier.clip(shape);
 * see ClipModifiers.
 */
package app.core;

public final class lz {
    private lz() {
    }

    public static Modifier X(z72 modifier, Shape shape) {
        return ClipModifiers.clip(modifier, shape);
    }
}
