/*
 * Stand-in for Compose UI's LayoutModifierNode under the name the painter node implements: a
 * MeasureModifierNode whose intrinsic queries take an IntrinsicScope.
 */
package app.core;

public interface LayoutNodeModifier extends MeasureModifierNode {
    int minIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int height);

    int maxIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int height);

    int minIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int width);

    int maxIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int width);
}
