/*
 * Stand-in for Compose animation's TweenSpec as tween(duration, easing) builds it (mask 2: no
 * delay); an anchored state runs it as its spring (animate knows springs only).
 */
package app.core;

public final class AnimationStyle implements androidx.compose.animation.core.AnimationSpec<Float> {
    public final int durationMillis;
    public final Easing easing;

    public AnimationStyle(int durationMillis, Easing easing, int defaultsMask) {
        this.durationMillis = durationMillis;
        this.easing = easing;
    }
}
