/*
 * Stands in for Compose foundation's background node as its outline is read while drawing
 * (TaskDispatcher2 kind 10): the shape and the outline last made from it at the draw size.
 */
package app.core;

public final class BackgroundOutline {
    public OutlineShape policy;
    public Outline result;

    public BackgroundOutline(OutlineShape policy) {
        this.policy = policy;
    }
}
