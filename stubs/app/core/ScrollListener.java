/*
 * Stands in for Compose's ScrollScope as a fling drives it: offered a scroll delta, it answers
 * how much it consumed.
 */
package app.core;

public interface ScrollListener {
    float onScroll(float delta);
}
