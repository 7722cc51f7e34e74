/*
 * Stands in for Compose's animation spec as a target-based animation runs it: how far along the
 * animation is after a play time in nanoseconds, from 0 to 1.
 */
package app.core;

public interface Calculator {
    float fractionAt(long playTimeNanos);
}
