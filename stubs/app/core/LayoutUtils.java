/*
 * Stands in for Compose UI's node invalidation helpers as the text nodes call them, and the node
 * list a traversal reads.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class LayoutUtils {
    private LayoutUtils() {
    }

    // The node's layout node measures again.
    public static void invalidateLayout(ModifierNode node) {
        node.invalidateMeasurement();
    }

    // The node and the nodes after it in its modifier chain.
    public static List createFilterList(ModifierNode node) {
        List nodes = new ArrayList();
        for (ModifierNode n = node; n != null; n = n.child) {
            nodes.add(n);
        }
        return nodes;
    }
}
