/*
 * Stand-in for the type of the Compose runtime's Composer.Empty under another name its callers
 * use; EmptyMarker implements it.
 */
package app.core;

public interface EmptySlot {
}
