/*
 * Stands in for Kotlin's ArraysKt.copyInto for long arrays, in the argument order of the compiled
 * call: the range [startIndex, endIndex) of source goes to destination at destinationOffset.
 */
package app.core;

public final class ArrayOps {
    private ArrayOps() {
    }

    public static long[] copyInto(int destinationOffset, int startIndex, int endIndex, long[] source, long[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }
}
