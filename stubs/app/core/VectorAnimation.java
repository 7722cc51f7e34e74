/*
 * Stand-in for Compose animation's VectorizedAnimationSpec under the names Fetcher's spring spec
 * gives: the value and velocity of an animation of vectors at a play time, its duration and
 * whether it ever ends.
 */
package app.core;

public interface VectorAnimation {
    boolean isInfinite();

    long getDurationNanos(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity);

    AnimVector getValueFromNanos(long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity);

    AnimVector getVelocityFromNanos(long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity);

    AnimVector getEndVelocity(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity);
}
