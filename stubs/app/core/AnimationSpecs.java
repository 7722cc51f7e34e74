/*
 * Stand-in for Compose material's drawer animation: a 256 ms tween.
 */
package app.core;

public final class AnimationSpecs {
    public static final AnimationStyle DEFAULT_SPEC = new AnimationStyle(256, Easings.DEFAULT, 2);

    private AnimationSpecs() {
    }
}
