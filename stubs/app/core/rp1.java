/*
 * Stand-in for Compose UI's IntSize boxed, under its shrunk name: the packed size a; a(x, y) is
 * the value class's equality of two packed sizes.
 */
package app.core;

public final class rp1 {
    public final long a;

    public rp1(long a) {
        this.a = a;
    }

    public static boolean a(long first, long second) {
        return first == second;
    }
}
