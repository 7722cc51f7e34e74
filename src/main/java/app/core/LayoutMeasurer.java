/*
 * Measures one layout node on behalf of its wrapper. Intrinsic sizes are delegated to the measure
 * repository of the node's host and run against the host's primary LayoutNode. withDelay runs the
 * node's own measure policy over its children. getAlignment forces a remeasure under lookahead
 * flags before reading a stored alignment value. Every method reaches its state through
 * wrapper.node, so that must be set when they run.
 */
package app.core;

public final class LayoutMeasurer extends LayoutMeasureBase {

    @Override
    public final void forceMeasure() {
        NodeMeasurer layoutNodeMeasurer = wrapper.node.nodeState.measurer;
        layoutNodeMeasurer.getClass();
        layoutNodeMeasurer.invalidateMeasure();
    }

    @Override
    public final int measureMin(int i) {
        // Minimum intrinsic width, computed from the primary node's inner lookahead delegate and
        // child measurables, with i passed through as the other dimension.
        GatewayClient gatewayClient = wrapper.node.getHost();
        return (gatewayClient.getRepository()).minIntrinsicWidth(((LayoutNode)gatewayClient.primary).nodes.inner.getLookaheadDelegate(), ((LayoutNode)gatewayClient.primary).getChildMeasurables(), i);
    }

    @Override
    public final int measureMax(int i) {
        GatewayClient gatewayClient = wrapper.node.getHost();
        return (gatewayClient.getRepository()).maxIntrinsicWidth(((LayoutNode)gatewayClient.primary).nodes.inner.getLookaheadDelegate(), ((LayoutNode)gatewayClient.primary).getChildMeasurables(), i);
    }

    @Override
    public final Placeable withDelay(long j) {
        // beginMeasure(j) runs first, ahead of the child reset and the policy call.
        beginMeasure(j);
        CommandQueue content = wrapper.node.takeChildren();
        Object[] layoutNodes = content.items;
        int size = content.count;
        // Each child's usage is reset to NotUsed before the policy runs, so usage from an earlier
        // pass does not carry into this measurement.
        for (int i = 0; i < size; i++) {
            Object layoutNode = layoutNodes[i];
            NodeMeasurer layoutNodeMeasurer = ((LayoutNode)layoutNode).nodeState.measurer;
            layoutNodeMeasurer.getClass();
            layoutNodeMeasurer.usage = UsageState.NotUsed;
        }
        // The policy's result is stored with setMeasured, and this object itself is returned as
        // the Placeable.
        setMeasured(wrapper.node.measurePolicy.measure(this, wrapper.node.getChildMeasurables(), j));
        return this;
    }

    @Override
    public final int measureNatural(int i) {
        GatewayClient gatewayClient = wrapper.node.getHost();
        // Minimum intrinsic height, from the same delegate and children as the width queries.
        return (gatewayClient.getRepository()).minIntrinsicHeight(((LayoutNode)gatewayClient.primary).nodes.inner.getLookaheadDelegate(), ((LayoutNode)gatewayClient.primary).getChildMeasurables(), i);
    }

    @Override
    public final int getAlignment(AlignmentLine alignmentLine) {
        NodeMeasurer layoutNodeMeasurer = wrapper.node.nodeState.measurer;
        layoutNodeMeasurer.getClass();
        MeasureFlags layoutNodeMeasureScope = layoutNodeMeasurer.flags;
        // When lookahead is not skipped, a node that is lookahead-measuring is marked dirty. If
        // its flags are enabled, it is also flagged for measure and placement; in any other mode
        // the flags are only marked deferred.
        if (!layoutNodeMeasurer.skipLookahead) {
            MeasurePass layoutNodeLayoutDelegate = layoutNodeMeasurer.pass;
            if (layoutNodeLayoutDelegate.mode == PassMode.LookaheadMeasuring) {
                layoutNodeMeasureScope.dirty = true;
                if (layoutNodeMeasureScope.enabled) {
                    layoutNodeLayoutDelegate.needsMeasure = true;
                    layoutNodeLayoutDelegate.needsPlace = true;
                }
            } else {
                layoutNodeMeasureScope.deferred = true;
            }
        }
        NodeCoordinator lookaheadDelegate = layoutNodeMeasurer.getLayoutNode().lookaheadDelegate;
        // inLookahead is set just for the remeasure call. The delegate is fetched again
        // afterwards, so the flag is cleared on whichever delegate the node holds at that point.
        if (lookaheadDelegate != null) {
            lookaheadDelegate.inLookahead = true;
        }
        layoutNodeMeasurer.remeasure();
        lookaheadDelegate = layoutNodeMeasurer.getLayoutNode().lookaheadDelegate;
        if (lookaheadDelegate != null) {
            lookaheadDelegate.inLookahead = false;
        }
        Integer alignmentLine2 = (Integer)layoutNodeMeasureScope.alignmentValues.get(alignmentLine);
        // An alignment line missing from alignmentValues yields Integer.MIN_VALUE, and that value
        // is still passed to recordAlignment.
        int value = Integer.MIN_VALUE;
        if (alignmentLine2 != null) {
            value = alignmentLine2;
        }
        ActionMapper.recordAlignment(value, alignmentLine);
        return value;
    }

    @Override
    public final int measureStart(int i) {
        GatewayClient gatewayClient = wrapper.node.getHost();
        // Maximum intrinsic height, completing the four intrinsic queries with the same inputs.
        return (gatewayClient.getRepository()).maxIntrinsicHeight(((LayoutNode)gatewayClient.primary).nodes.inner.getLookaheadDelegate(), ((LayoutNode)gatewayClient.primary).getChildMeasurables(), i);
    }

    public LayoutMeasurer(NodeWrapper nodeWrapper) {
        super(nodeWrapper);
    }
}
