/*
 * Stand-in for the lambdas that Compose foundation's text field magnifier (ScreenModel) hands its
 * MagnifierNode, by kind: 0 the source centre (where the position animation colorSet stands, as a
 * PackedOffset), 1 the size callback, which keeps the magnifier's size (a DpSize) in pixels in the
 * node's uiState, where the centre computation reads it.
 */
package app.core;

public final class MagnifierCallback implements Transform {
    private final ScreenModel node;
    private final int kind;

    public MagnifierCallback(ScreenModel node, int kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object transform(Object input) {
        if (kind == 0) {
            return new PackedOffset(((PackedVec2) node.colorSet.getValue()).packed);
        }
        long size = ((DpSize) input).packedValue;
        Density density = node.requireDensity();
        node.uiState.setValue(new PackedSize(IntPacking.pack(density.roundToPx(DpSize.getWidth(size)), density.roundToPx(DpSize.getHeight(size)))));
        return kotlin.Unit.INSTANCE;
    }
}
