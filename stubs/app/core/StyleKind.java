/*
 * Stand-in for Compose foundation's EmptyBoxMeasurePolicy under the name ComposeSupport gives it:
 * a box without content takes the smallest size its constraints allow.
 */
package app.core;

import java.util.List;

public enum StyleKind implements MeasurePolicy {
    DEFAULT;

    @Override
    public MeasureResult measure(ResourceFactory scope, List measurables, long constraints) {
        return scope.createDefault(Constraints.minWidth(constraints), Constraints.minHeight(constraints), null, placement -> UnitValue.INSTANCE);
    }
}
