/*
 * Stand-in for Compose animation's TweenSpec: an animation of a fixed duration, started after a
 * delay, whose progress follows an easing curve.
 */
package app.core;

public final class TweenSpec implements AnimSpec {
    public final int durationMillis;
    public final int delay;
    public final Easing easing;

    public TweenSpec(int durationMillis, int delay, Easing easing) {
        this.durationMillis = durationMillis;
        this.delay = delay;
        this.easing = easing;
    }
}
