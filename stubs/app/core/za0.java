/*
 * Stand-in for Compose's Color as a boxed value (its packed long in a, see Colors), under its
 * shrunk name: g is the unspecified colour, b a copy with another alpha.
 */
package app.core;

public final class za0 {
    public static final long g = Colors.UNSPECIFIED;

    public final long a;

    public za0(long value) {
        this.a = value;
    }

    public static long b(float alpha, long color) {
        return Colors.copy(color, alpha);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof za0 && ((za0) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
