/*
 * Stand-in for Compose UI's LookaheadPassDelegate as the lookahead measurer reads it: the node's
 * lookahead alignment lines (flags), its layout delegate (pass), how the parent used it (usage)
 * and its inner coordinator (getLayoutNode). The stand-in has no lookahead pass: invalidateMeasure
 * and remeasure fail plainly.
 */
package app.core;

public final class NodeMeasurer {
    public final MeasureFlags flags = new MeasureFlags();
    public boolean skipLookahead;
    public MeasurePass pass;
    public UsageState usage;
    public LayoutNodeCoordinator innerCoordinator;

    public LayoutNodeCoordinator getLayoutNode() {
        return innerCoordinator;
    }

    public void invalidateMeasure() {
        throw new UnsupportedOperationException("a lookahead remeasure: the stand-in has no lookahead pass");
    }

    public void remeasure() {
        throw new UnsupportedOperationException("a lookahead remeasure: the stand-in has no lookahead pass");
    }
}
