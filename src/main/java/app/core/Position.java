/*
 * A mutable int position, created at a given start by DefaultValueProvider's kind 19.
 */
package app.core;

public final class Position {
    public int value;

    public Position(int value) {
        this.value = value;
    }
}
