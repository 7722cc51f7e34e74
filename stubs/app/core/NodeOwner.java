/*
 * Stand-in for Compose UI's Owner: what a layout node tree is attached to (the ViewConfig view).
 * Nodes report to it when they attach, detach or need measuring or drawing again.
 */
package app.core;

public interface NodeOwner extends NodeHost, ScopeSource {
    void onAttach(LayoutNode node);

    void onDetach(LayoutNode node);

    void onRequestMeasure(LayoutNode node);

    void onInvalidateDraw(LayoutNode node);

    Density getDensity();
}
