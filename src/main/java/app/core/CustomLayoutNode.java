/*
 * Measures a single child with its minimum relaxed to 0 on one axis. This node's own size comes
 * from coercing the child's size back into the bounds read from the incoming constraints j, and
 * placement is deferred to a PlacementBlock.
 */
package app.core;

import app.core.a52;
import app.core.ax0;
import app.core.ci0;
import app.core.pm2;
import app.core.sb1;
import app.core.u42;

public final class CustomLayoutNode extends LayoutNodeBase implements MeasureModifierNode {
    public sb1 drawScope;
    public ax0 orientation;

    @Override
    public final a52 measure(ResourceFactory resourceFactory, u42 measurable, long j) {
        // Only the axis given by the orientation keeps its minimum size.
        int minWidth = this.orientation != ax0.Vertical ? 0 : ci0.j(j);
        int minHeight = this.orientation == ax0.Horizontal ? ci0.i(j) : 0;
        pm2 placeable = measurable.c(ConstraintsBuilder.of(minWidth, ci0.h(j), minHeight, ci0.g(j)));
        // Coercing into the bounds from j keeps the reported size inside them even where the child
        // was measured with 0 on that axis.
        int width = PeopleButtons.coerce(placeable.J, ci0.j(j), ci0.h(j));
        int height = PeopleButtons.coerce(placeable.K, ci0.i(j), ci0.g(j));
        WrapPlacement placementBlock = new WrapPlacement(this, width, placeable, height, resourceFactory);
        return resourceFactory.createDefault(width, height, EmptyMap.INSTANCE, placementBlock);
    }
}
