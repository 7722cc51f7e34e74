/*
 * Stands in for Compose foundation's bring-into-view responder node as ActionTask2 kind 9 reads
 * it: the scrolling container's state and the rectangle that a child's bounds take in the node.
 * Nothing in the app builds one (its scroll containers are the stand-in layouts), so it stays
 * abstract.
 */
package app.core;

public abstract class BringIntoViewNode {
    public BringIntoViewState state;

    /** The rectangle of bounds (in coordinates' space) in this node, or null when there is none. */
    public static RectF2 findRequest(BringIntoViewNode node, NodeCoordinates coordinates, BoundsRect bounds) {
        return node.localRect(coordinates, bounds);
    }

    protected abstract RectF2 localRect(NodeCoordinates coordinates, BoundsRect bounds);
}
