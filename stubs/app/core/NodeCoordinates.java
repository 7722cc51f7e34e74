/*
 * Stand-in for Compose UI's LayoutCoordinates as the drag node reads its own (requireLayoutCoordinates):
 * maps an offset in the node (a packed float offset) to the root, so a drag can tell that the node
 * itself moved under the pointer. The legacy text field's state keeps the coordinates of its
 * field (ViewModelState.session), read only while they are attached (isActive).
 */
package app.core;

public final class NodeCoordinates implements SampleReader2 {
    private final LayoutNode node;

    public NodeCoordinates(LayoutNode node) {
        this.node = node;
    }

    public long mapOffset(long local) {
        long position = node.positionInRoot();
        return IntPacking.packFloats(IntPacking.high(position) + IntPacking.highFloat(local), IntPacking.low(position) + IntPacking.lowFloat(local));
    }

    /** isAttached: the node is still in the tree. */
    public boolean isActive() {
        return node.isAttached();
    }

    @Override
    public boolean isAttached() {
        return isActive();
    }

    /** The node's size in pixels, packed (width high). */
    public long getSize() {
        return IntPacking.pack(node.getWidth(), node.getHeight());
    }

    @Override
    public long toRoot(long local) {
        return mapOffset(local);
    }

    public long resolve(long local) {
        return mapOffset(local);
    }
}
