/*
 * Stand-in for a Compose value class over one packed long (such as IntOffset or IntSize) boxed as
 * an object, as JsonMapper2 kind 3 boxes it.
 */
package app.core;

public final class LongValue {
    public final long packed;

    public LongValue(long packed) {
        this.packed = packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LongValue && ((LongValue) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
