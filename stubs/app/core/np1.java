/*
 * Stand-in for Compose UI's IntRect under its shrunk name: left a, top b, right c, bottom d in
 * whole pixels; b() is its height. It is the IntBounds that other callers read.
 */
package app.core;

public final class np1 extends IntBounds {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public np1(int a, int b, int c, int d) {
        super(a, b, c, d);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public final int b() {
        return d - b;
    }

    /** The centre as an IntOffset: x in the high 32 bits, y in the low 32 bits. */
    public final long getCenter() {
        return IntPacking.pack((a + c) / 2, (b + d) / 2);
    }
}
