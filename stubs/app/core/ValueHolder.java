/*
 * Stand-in for the Compose runtime's State, under another name; see State. It also holds the
 * marker of a remembered slot with nothing in it yet, under the names the callers use.
 */
package app.core;

public interface ValueHolder extends ValueState {
    Object DEFAULT_ON = Composer.EMPTY;
    Object EMPTY = Composer.EMPTY;
    Object empty = Composer.EMPTY;
}
