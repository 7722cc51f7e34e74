/*
 * Stand-in for the Compose runtime's ValueHolder of a CompositionLocal's default: gives the value
 * for a composition local map.
 */
package app.core;

public interface ValueSupplier {
    Object get(ComposeContext locals);
}
