/*
 * Stand-in for the lambdas of Compose foundation's magnifier node (MagnifierNode), by kind: 0 the
 * block it observes (it moves the magnifier), 1 its semantics position (where the magnifier points,
 * as a PackedOffset), 2 the derived position of the node in the root (from the placement that
 * onEvent stored; unspecified until the node is placed).
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class MagnifierAction implements Function0 {
    private final MagnifierNode node;
    private final int kind;

    public MagnifierAction(MagnifierNode node, int kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                node.updateCenter();
                return kotlin.Unit.INSTANCE;
            case 1:
                return new PackedOffset(node.currentCenter);
            default:
                Object placed = node.sourceCenter$delegate.getValue();
                if (!(placed instanceof LayoutLayer)) {
                    return new PackedOffset(IntPacking.UNSPECIFIED);
                }
                long position = ((LayoutLayer) placed).positionInRoot();
                return new PackedOffset(IntPacking.packFloats(IntPacking.high(position), IntPacking.low(position)));
        }
    }
}
