/*
 * The running state of an animated scroll: the value animated so far.
 */
package app.core;

public final class ScrollAnimationState {
    public float value;
}
