/*
 * Layout node that measures its single child at the incoming constraints, reports the size through
 * slotCache and stateHolder, and lays itself out at the child's size.
 */
package app.core;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class MeasuringNode extends NodeBase implements MeasuringModifierNode {
    public Session stateHolder;
    public Function2 slotCache;
    public AxisOrientation measureState;
    public boolean needsRemeasure;

    @Override
    public final void reset() {
        this.needsRemeasure = false;
    }

    @Override
    public final LayoutResult measure(ResourceFactory resourceFactory, ChildMeasurable measurable, long constraints) {
        Placeable placeable = measurable.measureChild(constraints);
        // Outside lookahead the callback always runs. In lookahead it runs only until the first
        // lookahead pass sets needsRemeasure, which stays true until reset.
        if (!resourceFactory.isLookahead() || !this.needsRemeasure) {
            int width = placeable.width;
            // Width in the high 32 bits, height in the low 32 bits
            long packedSize = placeable.height & 0xffffffffL | (long) width << 32;
            Pair pair = (Pair) this.slotCache.invoke(new PackedSize(packedSize), new Constraints(constraints));
            this.stateHolder.update((SlotKey) pair.getFirst(), pair.getSecond());
        }
        this.needsRemeasure = resourceFactory.isLookahead() || this.needsRemeasure;
        int width2 = placeable.width;
        int height2 = placeable.height;
        return resourceFactory.createDefault(width2, height2, EmptyMap.INSTANCE, new UiLambda(5, resourceFactory, this, placeable));
    }
}
