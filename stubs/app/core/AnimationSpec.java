/*
 * Stands in for Compose animation's FloatAnimationSpec: the value and velocity of a float
 * animation at a play time, and how long it runs.
 */
package app.core;

public interface AnimationSpec {
    long getDurationNanos(float initialValue, float targetValue, float initialVelocity);

    float getAnchorValue(float playTimeNanos, float startValue, float endValue);

    float getValue(long playTimeNanos, float startValue, float endValue, float initialVelocity);

    float getVelocity(long playTimeNanos, float startValue, float endValue, float initialVelocity);
}
