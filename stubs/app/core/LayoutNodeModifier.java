/*
 * Stand-in for Compose UI's LayoutModifierNode under the name the painter node implements: a
 * MeasureModifierNode whose intrinsic queries take an IntrinsicScope.
 */
package app.core;

public interface LayoutNodeModifier extends MeasureModifierNode {
    MeasureResult measure(ResourceFactory scope, Measurable measurable, long constraints);

    @Override
    default a52 measure(ResourceFactory scope, u42 measurable, long constraints) {
        return measure(scope, (Measurable) measurable, constraints);
    }

    int minIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int height);

    int maxIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int height);

    int minIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int width);

    int maxIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int width);
}
