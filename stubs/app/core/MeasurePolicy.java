/*
 * Stand-in for Compose UI's MeasurePolicy: measures a layout node's children and sizes the node.
 * The intrinsic defaults measure the children at the given size, which is enough for the policies
 * that have none of their own.
 */
package app.core;

import java.util.List;

public interface MeasurePolicy {
    MeasureResult measure(ResourceFactory scope, List measurables, long constraints);

    default int minIntrinsicWidth(LayoutAware scope, List measurables, int height) {
        return DefaultIntrinsics.measureWidth(this, scope, measurables, height);
    }

    default int maxIntrinsicWidth(LayoutAware scope, List measurables, int height) {
        return DefaultIntrinsics.measureWidth(this, scope, measurables, height);
    }

    default int minIntrinsicHeight(LayoutAware scope, List measurables, int width) {
        return DefaultIntrinsics.measureHeight(this, scope, measurables, width);
    }

    default int maxIntrinsicHeight(LayoutAware scope, List measurables, int width) {
        return DefaultIntrinsics.measureHeight(this, scope, measurables, width);
    }
}
