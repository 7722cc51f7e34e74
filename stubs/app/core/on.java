/*
 * Stand-in for the type of the Compose runtime's Composer.Empty under the letter name its callers
 * use; EmptyMarker implements it.
 */
package app.core;

public interface on {
}
