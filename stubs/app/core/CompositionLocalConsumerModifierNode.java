/*
 * Stand-in for Compose UI's requireLayoutNode under the holder name MagnifierNode calls it by: the
 * layout node a modifier node is attached to (its density is the one the node's locals give).
 */
package app.core;

public final class CompositionLocalConsumerModifierNode {
    private CompositionLocalConsumerModifierNode() {
    }

    public static LayoutNode localDelegatableNode(ModifierNode node) {
        return node.requireLayoutNode();
    }
}
