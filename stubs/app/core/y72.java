/*
 * Stand-in for Compose UI's Modifier.Node under the shrunk name some nodes extend; see
 * ModifierNode.
 */
package app.core;

public abstract class y72 extends ModifierNode {
}
