/*
 * Stand-in for Compose UI's LayoutNodeLayoutDelegate as the coordinator and the lookahead measurer
 * read it: the node's measure pass, its lookahead pass (measurer) and its layout state. The
 * stand-in measures through its layers and keeps none (Density2.layoutDelegate stays null).
 */
package app.core;

public final class LayoutDelegate {
    public MeasurePass measurePass;
    public NodeMeasurer measurer;
    public NodeLayoutState layoutState;
}
