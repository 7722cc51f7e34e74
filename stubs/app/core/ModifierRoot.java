/*
 * Stand-in for Compose UI's Modifier companion (the empty modifier) under the name inline text
 * content (ComposableItemsKt) reads it by; see BaseModifier.
 */
package app.core;

public interface ModifierRoot extends BaseModifier {
}
