/*
 * Stand-in for the Compose runtime's State, under another name; see State. It also holds the
 * marker of a remembered slot with nothing in it yet, under the names the callers use.
 */
package app.core;

public interface ValueHolder extends ValueState {
    EmptyMarker DEFAULT_ON = Composer.EMPTY;
    EmptyMarker EMPTY = Composer.EMPTY;
    EmptyMarker empty = Composer.EMPTY;
}
