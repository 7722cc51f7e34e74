/*
 * Node helpers: the layout node a modifier node is attached to.
 */
package app.core;

public final class NodeUtils {
    private NodeUtils() {
    }

    public static LayoutNode requireLayoutNode(ModifierNode node) {
        return node.requireLayoutNode();
    }
}
