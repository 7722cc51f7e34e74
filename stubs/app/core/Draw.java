/*
 * Stand-in for Compose UI's clip modifier under the holder name ComposerBar calls it by; hands on
 * to ClipModifiers.
 */
package app.core;

public final class Draw {
    private Draw() {
    }

    public static Modifier clip(z72 modifier, Shape shape) {
        return ClipModifiers.clip(modifier, shape);
    }
}
