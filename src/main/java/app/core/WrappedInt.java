/*
 * Boxes an int with value equality. Two instances are equal when both are WrappedInt holding the
 * same int, and the hash is that int itself.
 */
package app.core;

public final class WrappedInt {
    public final int value;

    public WrappedInt(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof WrappedInt)) {
            return false;
        }
        int value = ((WrappedInt) other).value;
        return this.value == value;
    }

    @Override
    public final int hashCode() {
        return value;
    }
}
