/*
 * Implements Marker with no members, so it adds no behavior of its own.
 */
package app.core;

public final class NoOpMarker implements Marker {
}
