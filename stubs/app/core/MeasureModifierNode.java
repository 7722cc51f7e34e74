/*
 * Stand-in for Compose UI's LayoutModifierNode: a node that measures the content it wraps and
 * places it, through the scope's create or createDefault.
 */
package app.core;

public interface MeasureModifierNode {
    MeasureResult measure(ResourceFactory scope, Measurable measurable, long constraints);

    default int minIntrinsicWidth(LayoutAware scope, Measurable measurable, int height) {
        return measurable.minIntrinsicWidth(height);
    }

    default int maxIntrinsicWidth(LayoutAware scope, Measurable measurable, int height) {
        return measurable.maxIntrinsicWidth(height);
    }

    default int minIntrinsicHeight(LayoutAware scope, Measurable measurable, int width) {
        return measurable.minIntrinsicHeight(width);
    }

    default int maxIntrinsicHeight(LayoutAware scope, Measurable measurable, int width) {
        return measurable.maxIntrinsicHeight(width);
    }
}
