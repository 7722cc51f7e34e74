/*
 * Stands in for Compose's IntSize.toSize: a packed int size as a packed float size.
 */
package app.core;

public final class IntSizes {
    private IntSizes() {
    }

    public static long toSize(long intSize) {
        return IntPacking.packFloats(IntPacking.high(intSize), IntPacking.low(intSize));
    }
}
