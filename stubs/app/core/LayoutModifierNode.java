/*
 * Stand-in for Compose UI's LayoutModifierNode under the name ConstraintsModifier implements: a
 * MeasureModifierNode whose measure takes a Measurable and whose intrinsic queries take an
 * IntrinsicMeasureScope. The layout layer's queries (MeasureModifierNode's forms) reach them.
 */
package app.core;

public interface LayoutModifierNode extends MeasureModifierNode {
    MeasureResult measure(ResourceFactory scope, Measurable measurable, long constraints);

    int minIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height);

    int maxIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height);

    int minIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width);

    int maxIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width);

    @Override
    default a52 measure(ResourceFactory scope, u42 measurable, long constraints) {
        return measure(scope, (Measurable) measurable, constraints);
    }

    @Override
    default int minIntrinsicWidth(LayoutAware scope, u42 measurable, int height) {
        return minIntrinsicWidth((IntrinsicMeasureScope) scope, (Measurable) measurable, height);
    }

    @Override
    default int maxIntrinsicWidth(LayoutAware scope, u42 measurable, int height) {
        return maxIntrinsicWidth((IntrinsicMeasureScope) scope, (Measurable) measurable, height);
    }

    @Override
    default int minIntrinsicHeight(LayoutAware scope, u42 measurable, int width) {
        return minIntrinsicHeight((IntrinsicMeasureScope) scope, (Measurable) measurable, width);
    }

    @Override
    default int maxIntrinsicHeight(LayoutAware scope, u42 measurable, int width) {
        return maxIntrinsicHeight((IntrinsicMeasureScope) scope, (Measurable) measurable, width);
    }

    /** A layout modifier has no lookahead delegate of its own; the coordinator wrapping it does (Coordinator). */
    default NodeChain lookaheadDelegate() {
        return null;
    }
}
