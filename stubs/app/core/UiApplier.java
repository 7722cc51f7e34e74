/*
 * Stand-in for Compose UI's UiApplier: the applier through which a composition builds a tree of
 * layout nodes. Children are inserted bottom-up, as Compose does, so a node is complete when it
 * joins its parent; after each pass of changes the owner measures and draws again.
 */
package app.core;

public final class UiApplier extends AbstractApplier {
    public UiApplier(LayoutNode root) {
        super(root);
    }

    @Override
    public void insertTopDown(int index, Object instance) {
    }

    @Override
    public void insertBottomUp(int index, Object instance) {
        ((LayoutNode) current).insertAt(index, (LayoutNode) instance);
    }

    @Override
    public void remove(int index, int count) {
        ((LayoutNode) current).removeAt(index, count);
    }

    @Override
    public void move(int from, int to, int count) {
        ((LayoutNode) current).move(from, to, count);
    }

    @Override
    protected void onClear() {
        ((LayoutNode) root).removeAll();
    }

    @Override
    public void onEndChanges() {
        ((LayoutNode) root).requestRemeasure();
    }
}
