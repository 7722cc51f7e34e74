/*
 * Stands in for Compose's TraversableNode.TraverseDescendantsAction: what a tree walk does after
 * visiting a node.
 */
package app.core;

public enum TraverseAction {
    ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal
}
