/*
 * Declares an annotation type with no members, so it carries no values.
 */
package app.core;

public @interface Marker {
}
