/*
 * Stand-in for Kotlin's KMappedMarker: marks the iterators and collections that the Kotlin side
 * sees as its read-only types.
 */
package app.core;

public interface Effect {
}
