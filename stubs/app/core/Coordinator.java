/*
 * Stand-in for Compose UI's NodeCoordinator, the base of LayoutNodeCoordinator: one layer of a
 * layout node that measures, places, draws and hit-tests, with its lookahead delegate, the tail of
 * its modifier chain and the coordinator that wraps it (wrappedBy, read as a layout modifier and as
 * a lookahead-capable placeable). The stand-in's layout nodes do this work through their layers
 * (LayoutLayer) and make no coordinators.
 */
package app.core;

public abstract class Coordinator extends NodeWrapper implements Measurable, LayoutModifierNode {
    public Coordinator wrappedBy;
    public MeasureResult measureResult;
    public long position;
    public float zIndex;
    public Transform layerBlock;
    public boolean isPlacingForAlignment;
    public boolean isShallowPlacing;

    protected Coordinator(Density2 node) {
        super((LayoutNode) node);
    }

    public abstract MeasurerBase getLookaheadDelegate();

    public abstract ModifierNode getTail();

    public abstract void ensureLookaheadDelegate();

    public abstract int calculateAlignmentLine(AlignmentKey line);

    public abstract void performDraw(DrawCanvas canvas, Layer layer);

    public abstract void hitTestChildren(HitTestSource source, long pointer, HitTestResult results, int pointerType, boolean isInLayer);

    @Override
    public NodeWrapper lookaheadDelegate() {
        return getLookaheadDelegate();
    }

    public final void setMeasureResult(MeasureResult result) {
        measureResult = result;
        setMeasuredSize(IntPacking.pack(result.e(), result.c()));
    }

    /** Compose tells the chain's layout-aware nodes the new size here; the stand-in tells them as it places. */
    public void onMeasured() {
    }

    public final void placeSelf(long position, float zIndex, Transform layerBlock) {
        this.position = position;
        this.zIndex = zIndex;
        this.layerBlock = layerBlock;
    }

    @Override
    public Object getParentData() {
        return node.getParentData();
    }

    public final boolean isPointerInBounds(long pointer) {
        float x = IntPacking.highFloat(pointer);
        float y = IntPacking.lowFloat(pointer);
        return x >= 0f && y >= 0f && x < getMeasuredWidth() && y < getMeasuredHeight();
    }

    /** The minimum touch target (48 dp square) in pixels, packed as a size. */
    public final long minimumTouchTargetSize() {
        float side = toPx(48f);
        return IntPacking.packFloats(side, side);
    }

    /**
     * How far the pointer lies outside the bounds, when it is inside the touch target that a small
     * layout is grown to (minimum size, centred on it); infinite otherwise.
     */
    public final float distanceInMinimumTouchTarget(long pointer, long minimumSize) {
        float width = getMeasuredWidth();
        float height = getMeasuredHeight();
        float growX = Math.max(0f, (IntPacking.highFloat(minimumSize) - width) / 2f);
        float growY = Math.max(0f, (IntPacking.lowFloat(minimumSize) - height) / 2f);
        if (growX == 0f && growY == 0f) {
            return Float.POSITIVE_INFINITY;
        }
        float x = IntPacking.highFloat(pointer);
        float y = IntPacking.lowFloat(pointer);
        float dx = Math.max(0f, Math.max(-x, x - width));
        float dy = Math.max(0f, Math.max(-y, y - height));
        return dx <= growX && dy <= growY ? (float) Math.hypot(dx, dy) : Float.POSITIVE_INFINITY;
    }

    /** The first node of the node's chain with one of the kinds in mask, if any. */
    public final ModifierNode headNode(int mask) {
        for (Object entry : node.entries) {
            if (entry instanceof ModifierNode && (((ModifierNode) entry).aggregateKindSet & mask) != 0) {
                return (ModifierNode) entry;
            }
        }
        return null;
    }

    // A coordinator answers as a layout modifier only for the modifier it wraps; these wrap none.

    @Override
    public MeasureResult measure(ResourceFactory scope, Measurable measurable, long constraints) {
        throw new UnsupportedOperationException("a coordinator's layout modifier: the stand-in's coordinators wrap none");
    }

    @Override
    public int minIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
        throw new UnsupportedOperationException("a coordinator's layout modifier: the stand-in's coordinators wrap none");
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
        throw new UnsupportedOperationException("a coordinator's layout modifier: the stand-in's coordinators wrap none");
    }

    @Override
    public int minIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
        throw new UnsupportedOperationException("a coordinator's layout modifier: the stand-in's coordinators wrap none");
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
        throw new UnsupportedOperationException("a coordinator's layout modifier: the stand-in's coordinators wrap none");
    }
}
