/*
 * Adds no members to Density; implementing it only tags a type.
 */
package app.core;

public interface NamedTypeMarker extends Density {}
