/*
 * Stand-in for Compose UI's Modifier.Node under the name the lazy list's beyond-bounds node
 * (LazyListLayout) extends; see ModifierNode.
 */
package app.core;

public abstract class LazyLayoutBase extends ModifierNode {
}
