/*
 * Stand-in for Compose UI's Modifier.Node: the long-lived object behind a modifier element,
 * attached to one layout node. A node does layout, drawing, pointer input, semantics or parent
 * data by implementing the matching interface (MeasureModifierNode, DrawModifierNode,
 * PointerInputModifierNode, SemanticsModifierNode, ParentDataModifierNode).
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public abstract class ModifierNode {
    public ModifierNode node = this;
    public ModifierNode parent;
    public ModifierNode child;
    public int kindSet;
    public int aggregateKindSet;
    public boolean isAttached;
    public LayoutNode layoutNode;
    private CoroutineScope scope;

    public void onAttach() {
    }

    public void onDetach() {
    }

    /**
     * The scope of the node's own work (a pointer handler's job, for example), on the main
     * Recomposer's effect context; cancelled when the node leaves its layout node.
     */
    public final CoroutineScope getCoroutineScope() {
        if (scope == null) {
            scope = CoroutineScopeKt.CoroutineScope(Recomposer.getMain().effectContext.plus(JobKt.Job((Job) null)));
        }
        return scope;
    }

    final void cancelScope() {
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, null);
            scope = null;
        }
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
