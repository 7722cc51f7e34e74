/*
 * Stands in for Compose animation's VectorizedAnimationSpec as DelayedTransition names it: value
 * and velocity of an animation at a play time, and its duration.
 */
package app.core;

public interface AnimationTimeline {
    boolean isInfinite();

    long durationNanos(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity);

    AnimVector velocityAt(long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity);

    AnimVector valueAt(long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity);
}
