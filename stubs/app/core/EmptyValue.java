/*
 * Stand-in for the type of the Compose runtime's Composer.Empty, under the name some screens use;
 * see EmptyMarker.
 */
package app.core;

public abstract class EmptyValue {
}
