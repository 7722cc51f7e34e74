/*
 * Wraps an integer input code with value equality and hashing based on that code alone. toString
 * names 1 Touch, 2 Keyboard, and any other value Error.
 */
package app.core;

public final class InputKind {
    public final int kind;

    public InputKind(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof InputKind) && this.kind == ((InputKind) other).kind;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.kind);
    }

    @Override
    public final String toString() {
        int i = this.kind;
        return i == 1 ? "Touch" : i == 2 ? "Keyboard" : "Error";
    }
}
