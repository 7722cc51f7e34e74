/*
 * What a key registered in a key registry stands for.
 */
package app.core;

public final class KeyEntry {
    public final Object value;

    public KeyEntry(Object value) {
        this.value = value;
    }
}
