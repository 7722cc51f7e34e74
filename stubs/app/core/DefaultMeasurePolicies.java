/*
 * Stand-in for Compose foundation's measure policy of a text's inline content: each child is
 * measured with the placeholder's constraints and placed at its top left, in a node as large as
 * the constraints allow.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class DefaultMeasurePolicies {
    public static final LayoutMeasurePolicy DEFAULT = (scope, measurables, constraints) -> {
        List<Placeable> placeables = new ArrayList<>();
        for (Object measurable : measurables) {
            placeables.add(((u42) measurable).measure(constraints));
        }
        return scope.createDefault(Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), null, placement -> {
            for (Placeable placeable : placeables) {
                Layout2.placeRelative((Layout2) placement, placeable, 0, 0);
            }
            return UnitValue.INSTANCE;
        });
    };

    private DefaultMeasurePolicies() {
    }
}
