/*
 * Stand-in for Compose UI's LayoutModifierNode under the form the draggable-anchors node
 * (MeasuringNode) implements: measure takes a ChildMeasurable and answers a LayoutResult, and reset
 * is the node's onDetach. The layout layer runs it as a MeasureModifierNode.
 */
package app.core;

public interface MeasuringModifierNode extends MeasureModifierNode {
    LayoutResult measure(ResourceFactory scope, ChildMeasurable measurable, long constraints);

    void reset();

    @Override
    default a52 measure(ResourceFactory scope, u42 measurable, long constraints) {
        return (a52) measure(scope, (ChildMeasurable) measurable, constraints);
    }
}
