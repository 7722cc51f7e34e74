/*
 * Stands in for Compose's Outline: the outline a shape gives for a size, with its bounds.
 */
package app.core;

public abstract class Outline {
    public abstract RectF2 snapshot();
}
