/*
 * Stand-in for Compose UI's LookaheadDelegate as LayoutMeasurer (a layout node's lookahead
 * measuring) extends it: the coordinator it measures for (wrapper), the lookahead constraints
 * (beginMeasure) and result (setMeasured), its position, and the queries a subclass answers:
 * measuring (withDelay), the intrinsic widths and heights (measureMin/measureMax for widths,
 * measureNatural/measureStart the min and max heights), alignment lines (getAlignment) and a forced
 * remeasure (forceMeasure).
 */
package app.core;

public abstract class LayoutMeasureBase extends MeasurerBase implements Measurable {
    public final NodeWrapper wrapper;
    public MeasureResult measured;
    public long position;

    protected LayoutMeasureBase(NodeWrapper wrapper) {
        super(wrapper.node);
        this.wrapper = wrapper;
    }

    public final void beginMeasure(long constraints) {
        setMeasurementConstraints(constraints);
    }

    public final void setMeasured(MeasureResult result) {
        measured = result;
        setMeasuredSize(IntPacking.pack(result.e(), result.c()));
    }

    public abstract void forceMeasure();

    public abstract int measureMin(int height);

    public abstract int measureMax(int height);

    public abstract int measureNatural(int width);

    public abstract int measureStart(int width);

    public abstract Placeable withDelay(long constraints);

    public abstract int getAlignment(AlignmentLine line);

    /** The alignment line's position in the lookahead pass (a coordinator asks with its key). */
    public final int calculateAlignmentLine(AlignmentKey line) {
        return getAlignment((AlignmentLine) line);
    }

    @Override
    public final Placeable measure(long constraints) {
        return withDelay(constraints);
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        return measureMin(height);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        return measureMax(height);
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        return measureNatural(width);
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        return measureStart(width);
    }

    @Override
    public void placeAt(long position, float zIndex, Transform layerBlock) {
        this.position = position;
        if (measured != null) {
            measured.placeChildren(placementScope);
        }
    }
}
