/*
 * Places a layout node's lookahead delegate at a stored offset after choosing the placement scope.
 * For a lookahead root, or a node that uses lookahead, it takes the scope of the coordinator
 * wrapping the outer coordinator. Otherwise it takes the scope of that wrapper's lookahead
 * delegate. When neither exists, it falls back to the scope from the supplied ScopeSource, which
 * must be a ViewConfig.
 */
package app.core;

public final class PlacementBlock extends ArityLambda implements Supplier2 {
    public final LayoutNodeHolder node;
    public final ScopeSource scope;
    public final long position;

    public PlacementBlock(LayoutNodeHolder wrapperChild, ScopeSource outerCoordinator, long offset) {
        super(0);
        this.node = wrapperChild;
        this.scope = outerCoordinator;
        this.position = offset;
    }

    @Override
    public final Object invoke() {
        Layout2 localPlacementScope;
        NodeState insets = this.node.state;
        if (Assertions2.isLookaheadRoot(insets.layoutNode) || insets.usesLookahead) {
            NodeChain outer = insets.outerCoordinator().wrappedBy;
            localPlacementScope = outer != null ? outer.placementScope : null;
        } else {
            LayoutModifierNode outer2 = insets.outerCoordinator().wrappedBy;
            if (outer2 != null) {
                NodeChain insets2 = outer2.lookaheadDelegate();
                localPlacementScope = insets2 != null ? insets2.placementScope : null;
            } else {
                localPlacementScope = null;
            }
        }
        if (localPlacementScope == null) {
            localPlacementScope = ((ViewConfig) this.scope).getPlacementScope();
        }
        NodeWrapper coordinator = insets.outerCoordinator().lookaheadDelegate();
        // Throws when the outer coordinator has no lookahead delegate to place.
        coordinator.getClass();
        Layout2.placeAt(localPlacementScope, coordinator, this.position);
        return UnitValue.INSTANCE;
    }
}
