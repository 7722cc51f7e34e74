/*
 * Stand-in for the Compose runtime's State, under another name; see State.
 */
package app.core;

public interface ReadableState extends ValueState {
}
