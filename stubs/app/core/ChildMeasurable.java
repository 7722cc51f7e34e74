/*
 * Stand-in for Compose UI's Measurable under the name the draggable-anchors node (MeasuringNode)
 * measures its child by: measureChild is measure. Measurable extends it.
 */
package app.core;

public interface ChildMeasurable extends u42 {
    default Placeable measureChild(long constraints) {
        return measure(constraints);
    }
}
