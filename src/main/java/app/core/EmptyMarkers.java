/*
 * Holds one shared EmptyMarker, built with argument 6, for reuse.
 */
package app.core;

public final class EmptyMarkers {
    public static final EmptyMarker marker = new EmptyMarker(6);
}
