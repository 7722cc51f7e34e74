/*
 * Stand-in for Compose's FontStyle under its shrunk name: a is the value, 0 normal and 1 italic.
 */
package app.core;

public final class sa1 {
    public final int a;

    public sa1(int value) {
        this.a = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof sa1 && ((sa1) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
