/*
 * Measures the root node's children with the owner view's constraints, stacked at the top left,
 * the root taking the largest child size within those constraints.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

final class RootMeasurePolicy implements MeasurePolicy {
    static final RootMeasurePolicy INSTANCE = new RootMeasurePolicy();

    @Override
    public MeasureResult measure(ResourceFactory scope, List measurables, long constraints) {
        final ArrayList placeables = new ArrayList();
        int width = Constraints.minWidth(constraints);
        int height = Constraints.minHeight(constraints);
        for (Object m : measurables) {
            Placeable p = ((Measurable) m).measure(constraints);
            placeables.add(p);
            width = Math.max(width, p.width);
            height = Math.max(height, p.height);
        }
        return scope.createDefault(Constraints.constrainWidth(constraints, width), Constraints.constrainHeight(constraints, height), null, placement -> {
            for (Object p : placeables) {
                Layout2.place((Layout2) placement, (Placeable) p, 0, 0);
            }
            return UnitValue.INSTANCE;
        });
    }
}
