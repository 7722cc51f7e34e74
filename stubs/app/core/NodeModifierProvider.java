/*
 * Stand-in for Compose UI's ModifierLocalModifierNode: a node that provides modifier-local values
 * (createNodeModifier is providedValues).
 */
package app.core;

public interface NodeModifierProvider {
    ModifierLocalMap createNodeModifier();
}
