/*
 * Stand-in for AndroidX core's WindowInsetsAnimationCompat: an insets animation, read through impl
 * (itself here) for its duration.
 */
package app.core;

public final class InsetsAnimation {
    public final long durationMillis;
    public final InsetsAnimation impl = this;

    public InsetsAnimation(long durationMillis) {
        this.durationMillis = durationMillis;
    }

    public long getDurationMillis() {
        return durationMillis;
    }
}
