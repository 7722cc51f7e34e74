/*
 * Stand-in for Compose UI's LayoutModifierNode under its shrunk name: a is measure. The layout
 * layer runs such a node as a MeasureModifierNode.
 */
package app.core;

public interface av1 extends MeasureModifierNode {
    a52 a(ResourceFactory scope, u42 measurable, long constraints);

    @Override
    default a52 measure(ResourceFactory scope, u42 measurable, long constraints) {
        return a(scope, measurable, constraints);
    }
}
