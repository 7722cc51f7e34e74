/*
 * Stand-in for Compose foundation's placement block of a wrap-content node (CustomLayoutNode):
 * places the child at the offset that the node's alignment callback gives for the room left over
 * (the node's size less the child's, as an IntSize in a PackedSize) and the layout direction; the
 * callback answers an IntOffset boxed as a LongValue.
 */
package app.core;

public final class WrapPlacement implements Transform {
    public final CustomLayoutNode node;
    public final int width;
    public final pm2 placeable;
    public final int height;
    public final ResourceFactory scope;

    public WrapPlacement(CustomLayoutNode node, int width, pm2 placeable, int height, ResourceFactory scope) {
        this.node = node;
        this.width = width;
        this.placeable = placeable;
        this.height = height;
        this.scope = scope;
    }

    @Override
    public Object transform(Object placementScope) {
        long room = IntPacking.pack(width - placeable.J, height - placeable.K);
        long offset = ((LongValue) node.drawScope.e(new PackedSize(room), scope.getLayoutDirection())).packed;
        Layout2.placeRelative((Layout2) placementScope, placeable, (int) (offset >> 32), (int) offset);
        return UnitValue.INSTANCE;
    }
}
