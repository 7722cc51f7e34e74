/*
 * Wraps a long that holds two 32-bit ints and does element-wise arithmetic on the packed form.
 */
package app.core;

/* Two ints packed in a long: x in the high 32 bits, y in the low 32 bits. */
public final class PackedInts {
    public final long v;

    public PackedInts(long v) {
        this.v = v;
    }

    public static final boolean isEqual(long x, long y) {
        return x == y;
    }

    public static final long subtract(long first, long second) {
        // Each half is subtracted as an int and wraps on overflow, and the low result is masked so
        // it cannot spill into the high half. Example: (3, 1) minus (1, 2) gives high 2 and low
        // -1, stored as 0xFFFFFFFF.
        return (long) ((int) (first >> 32) - (int) (second >> 32)) << 32
                | (int) (first & 0xffffffffL) - (int) (second & 0xffffffffL) & 0xffffffffL;
    }

    public static final long add(long first, long second) {
        return (long) ((int) (first >> 32) + (int) (second >> 32)) << 32
                | (int) (first & 0xffffffffL) + (int) (second & 0xffffffffL) & 0xffffffffL;
    }

    public static String format(long v) {
        // Produces "(x, y)", with finish appending y and the closing parenthesis.
        return ComposerUtil.finish(new StringBuilder("(").append((int) (v >> 32)).append(", "), (int) (v & 0xffffffffL), ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PackedInts) {
            long value = ((PackedInts) other).v;
            if (this.v == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.v);
    }

    @Override
    public final String toString() {
        return format(this.v);
    }
}
