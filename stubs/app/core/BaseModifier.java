/*
 * Stand-in for Compose UI's Modifier companion object under one of its callers' names; INSTANCE is
 * the empty modifier.
 */
package app.core;

public interface BaseModifier extends Modifier {
    EmptyModifier INSTANCE = EmptyModifier.INSTANCE;
}
