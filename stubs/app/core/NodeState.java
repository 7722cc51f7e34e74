/*
 * Stand-in for Compose UI's LayoutNodeLayoutDelegate as the lookahead placement (PlacementBlock)
 * reads it: the node, whether it measures with lookahead and its outer coordinator. The stand-in
 * keeps no coordinators (LayoutLayer does that work), so nothing makes one.
 */
package app.core;

public final class NodeState {
    public final Density2 layoutNode;
    public boolean usesLookahead;
    public Coordinator outer;

    public NodeState(Density2 layoutNode) {
        this.layoutNode = layoutNode;
    }

    public Coordinator outerCoordinator() {
        return outer;
    }
}
