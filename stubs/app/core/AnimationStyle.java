/*
 * Stand-in for Compose animation's TweenSpec as tween(duration, delay, easing) builds it; an
 * anchored state runs it as its spring (animate knows springs only).
 */
package app.core;

public final class AnimationStyle implements androidx.compose.animation.core.AnimationSpec<Float>, RenderBlock {
    public final int durationMillis;
    public final Easing easing;
    public final int delayMillis;

    public AnimationStyle(int durationMillis, Easing easing, int defaultsMask) {
        this(durationMillis, 0, easing);
    }

    public AnimationStyle(int durationMillis, int delayMillis, Easing easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
    }
}
