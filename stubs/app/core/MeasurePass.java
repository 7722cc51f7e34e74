/*
 * Stand-in for Compose UI's MeasurePassDelegate (with the layout delegate's lookahead flags that
 * the lookahead measurer reads through it): how the parent used the node's measurement, the
 * node's alignment lines and layout flags, and the layout of its children. Nothing in the program
 * makes one; the stand-in's layers (LayoutLayer) place children themselves, so layoutChildren
 * fails plainly.
 */
package app.core;

public final class MeasurePass {
    public ParentUsage measuredByParent;
    public final AlignmentState alignmentLines = new AlignmentState();
    public boolean isLayingOut;
    public LayoutDelegate layoutDelegate;
    public boolean layoutPending;
    public boolean alignmentLayoutPending;
    public PassMode mode;
    public boolean needsMeasure;
    public boolean needsPlace;
    public Coordinator innerCoordinator;
    public boolean placed;

    public Coordinator getInnerCoordinator() {
        return innerCoordinator;
    }

    public void onNodePlaced() {
        placed = true;
    }

    public void layoutChildren() {
        throw new UnsupportedOperationException("a measure pass's child layout: the stand-in places children through its layers");
    }
}
