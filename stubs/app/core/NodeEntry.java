/*
 * Stand-in for Compose UI's SemanticsNodeWithAdjustedBounds as the view's translation callbacks
 * read it: the semantics node of one virtual id.
 */
package app.core;

public final class NodeEntry {
    public final jv1 node;

    public NodeEntry(jv1 node) {
        this.node = node;
    }
}
