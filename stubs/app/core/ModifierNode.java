/*
 * Stand-in for Compose UI's Modifier.Node: the long-lived object behind a modifier element,
 * attached to one layout node. A node does layout, drawing, pointer input, semantics or parent
 * data by implementing the matching interface (MeasureModifierNode, DrawModifierNode,
 * PointerInputModifierNode, SemanticsModifierNode, ParentDataModifierNode).
 */
package app.core;

public abstract class ModifierNode {
    public ModifierNode node = this;
    public ModifierNode parent;
    public ModifierNode child;
    public int kindSet;
    public int aggregateKindSet;
    public boolean isAttached;
    public LayoutNode layoutNode;

    public void onAttach() {
    }

    public void onDetach() {
    }

    public final LayoutNode requireLayoutNode() {
        return layoutNode;
    }

    public final Density requireDensity() {
        return layoutNode != null ? layoutNode.density : LayoutNode.DEFAULT_DENSITY;
    }

    public final void invalidateDraw() {
        if (layoutNode != null) {
            layoutNode.invalidateDraw();
        }
    }

    public final void invalidateMeasurement() {
        if (layoutNode != null) {
            layoutNode.requestRemeasure();
        }
    }
}
