/*
 * Stand-in for Compose UI's LookaheadCapablePlaceable under the name the lookahead placement
 * (PlacementBlock) reads it by: a measured layer and the scope its children are placed in. See
 * MeasureNode, its other name. The stand-in's layers (LayoutLayer) place through the owner's scope.
 */
package app.core;

public abstract class NodeChain extends MeasureNode {
    public Layout2 placementScope;
}
