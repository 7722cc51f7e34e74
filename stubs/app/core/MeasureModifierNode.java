/*
 * Stand-in for Compose UI's LayoutModifierNode: a node that measures the content it wraps and
 * places it, through the scope's create or createDefault.
 */
package app.core;

public interface MeasureModifierNode {
    a52 measure(ResourceFactory scope, u42 measurable, long constraints);

    default int minIntrinsicWidth(LayoutAware scope, u42 measurable, int height) {
        return measurable.minIntrinsicWidth(height);
    }

    default int maxIntrinsicWidth(LayoutAware scope, u42 measurable, int height) {
        return measurable.maxIntrinsicWidth(height);
    }

    default int minIntrinsicHeight(LayoutAware scope, u42 measurable, int width) {
        return measurable.minIntrinsicHeight(width);
    }

    default int maxIntrinsicHeight(LayoutAware scope, u42 measurable, int width) {
        return measurable.maxIntrinsicHeight(width);
    }
}
