/*
 * Stand-in for Kotlin's array helpers (ArraysKt) under their shrunk name, handing on to them: a0
 * copyInto from index 0 (the defaults mask given), Y copyInto, i0 firstOrNull, k0 indexOf, p0 toSet.
 */
package app.core;

import kotlin.collections.ArraysKt;

public final class tq {
    private tq() {
    }

    public static Object[] a0(Object[] source, Object[] destination, int destinationOffset, int endIndex, int defaults) {
        return ArraysKt.copyInto(source, destination, destinationOffset, 0, endIndex);
    }

    public static Object[] Y(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static Object i0(Object[] array) {
        return ArraysKt.firstOrNull(array);
    }

    public static int k0(Object[] array, Object element) {
        return ArraysKt.indexOf(array, element);
    }

    public static java.util.Set p0(Object[] array) {
        return ArraysKt.toSet(array);
    }

    /** ByteArray.copyInto(destination, destinationOffset, startIndex, endIndex) (W). */
    public static byte[] W(byte[] source, int destinationOffset, int startIndex, byte[] destination, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }
}
