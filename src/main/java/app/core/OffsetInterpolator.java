/*
 * Placement lambda that puts one measured child inside an area whose size arrives packed into a
 * long.
 */
package app.core;

public final class OffsetInterpolator extends ArityLambda implements Transform {
    public final Owner owner;
    public final Placeable child;
    public final long size;

    public OffsetInterpolator(Owner owner, Placeable child, long size) {
        super(1);
        this.owner = owner;
        this.child = child;
        this.size = size;
    }

    @Override // app.core.Transform
    public final Object transform(Object obj) {
        Layout2 layout2 = (Layout2) obj;
        Placeable child = this.child;
        // Packs the child's width into the high 32 bits and its height into the low 32, the same
        // layout used to read size.
        long childSize = (long) child.width << 32 | child.height & 0xffffffffL;
        long size = this.size;
        // Offset on each axis is the free space halved and scaled by a zero bias.
        int x = Math.round((1.0F + -1.0F) * (((int) (size >> 32) - (int) (childSize >> 32)) / 2.0F));
        // The position is packed the same way, with x in the high half and y in the low half.
        Layout2.placeAt(layout2, child,
                Math.round((1.0F + -1.0F) * (((int) (size & 0xffffffffL) - (int) (childSize & 0xffffffffL)) / 2.0F)) & 0xffffffffL
                | (long) x << 32);
        return UnitValue.INSTANCE;
    }
}
