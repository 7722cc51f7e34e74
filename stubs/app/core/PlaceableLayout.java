/*
 * Stand-in for the placement block of Compose's AndroidViewHolder (kind 1): lays the hosted view
 * out at its layout node's place in the root, at the size it measured.
 */
package app.core;

public final class PlaceableLayout implements Transform {
    public final ViewNode view;
    public final Density2 node;
    public final int kind;

    public PlaceableLayout(ViewNode view, Density2 node, int kind) {
        this.view = view;
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object transform(Object placementScope) {
        long position = node.positionInRoot();
        int x = IntPacking.high(position);
        int y = IntPacking.low(position);
        view.layout(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
        return UnitValue.INSTANCE;
    }
}
