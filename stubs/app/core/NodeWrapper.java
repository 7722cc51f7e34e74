/*
 * Stand-in for Compose UI's LookaheadCapablePlaceable of one layout node, as the coordinator and
 * its lookahead delegate (LayoutNodeCoordinator, LayoutMeasurer) are both handed around: the node,
 * its density and direction, and the measure scope that makes a result. The stand-in measures
 * through its layers (LayoutLayer) and makes none.
 */
package app.core;

import java.util.Map;

public abstract class NodeWrapper extends NodeChain implements IntrinsicMeasureScope {
    public final LayoutNode node;

    protected NodeWrapper(LayoutNode node) {
        this.node = node;
    }

    @Override
    public float getDensity() {
        return node.density.getDensity();
    }

    @Override
    public float getFontScale() {
        return node.density.getFontScale();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return node.layoutDirection;
    }

    @Override
    public boolean isRightToLeft() {
        return node.layoutDirection == LayoutDirection.Rtl;
    }

    @Override
    public MeasureResult create(int width, int height, Map alignmentLines, Transform rulers, Transform placement) {
        return new MeasureResultImpl(width, height, alignmentLines, placement);
    }
}
