/*
 * Stands in for Compose's FocusTargetNode: a node that can take focus.
 */
package app.core;

public class FocusTarget extends ModifierNode {
}
