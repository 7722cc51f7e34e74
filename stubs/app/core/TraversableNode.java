/*
 * Stands in for Compose's TraversableNode: a modifier node found by walking the tree.
 */
package app.core;

public interface TraversableNode {
}
