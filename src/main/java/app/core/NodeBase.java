/*
 * The base of the app's layout modifier nodes (MeasuringNode): a Modifier.Node.
 */
package app.core;

public abstract class NodeBase extends ModifierNode {
}
