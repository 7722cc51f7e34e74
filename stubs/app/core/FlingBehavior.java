/*
 * Stand-in for Compose foundation's FlingBehavior: what a scrolling container does with the
 * velocity left when a drag ends; performFling returns the velocity it did not use.
 */
package app.core;

public interface FlingBehavior {
    float performFling(ScrollState state, float initialVelocity);
}
