/*
 * Stand-in for Compose UI's Modifier.Node under the name the wrap-content node extends; see
 * ModifierNode.
 */
package app.core;

public abstract class LayoutNodeBase extends ModifierNode {
}
