/*
 * Stand-in for Compose UI's TraversableNode under its shrunk name: v is traverseKey, the key its
 * kind of node is found by in a tree walk.
 */
package app.core;

public interface qy3 extends TraversableNode {
    Object v();
}
