/*
 * Stand-in for the collection library's IntIntPair under its shrunk name: two ints packed in one
 * long, the first in the high 32 bits.
 */
package app.core;

public final class fp1 {
    public final long packed;

    public fp1(long packed) {
        this.packed = packed;
    }

    public static long a(int first, int second) {
        return IntPacking.pack(first, second);
    }
}
