/*
 * Stand-in for Compose UI's semantics node checks: a node is scrollable when its configuration
 * holds a scroll axis range or a scroll action.
 */
package app.core;

public final class NodeChecks {
    private NodeChecks() {
    }

    public static boolean isScrollable(ca3 node) {
        java.util.Map values = node.d.values;
        return values.containsKey("VerticalScrollAxisRange") || values.containsKey("HorizontalScrollAxisRange") || values.containsKey("ScrollBy");
    }
}
