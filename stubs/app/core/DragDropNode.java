/*
 * Stands in for Compose's drag-and-drop modifier node: the factory that decides whether it takes
 * a drag, and the target it answered with for the current drag.
 */
package app.core;

public class DragDropNode extends ModifierNode implements TraversableNode {
    public final Transform targetFactory;
    public DropTarget activeTarget;

    public DragDropNode(Transform targetFactory) {
        this.targetFactory = targetFactory;
    }
}
