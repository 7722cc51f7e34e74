/*
 * Stand-in for Compose UI's tail of a node's modifier chain (the node that the inner coordinator
 * owns), with a link back to that coordinator.
 */
package app.core;

public final class TailNode extends ModifierNode {
    public Coordinator coordinator;
}
