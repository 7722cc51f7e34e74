/*
 * Declares an interface with no members (a composition as ActionTask2 takes it).
 */
package app.core;

public interface Marker {
}
