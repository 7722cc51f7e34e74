/*
 * Stands in for Compose's DragAndDropTarget: told of a drop on the node that accepted the drag.
 */
package app.core;

public interface DropTarget {
}
