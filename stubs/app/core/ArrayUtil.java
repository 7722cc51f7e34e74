/*
 * Stands in for a renamed piece of Kotlin's standard library: the array functions of
 * kotlin.collections (ArraysKt: toSet, asList, copyInto, copyOfRange, indexOf, joinToString, ...)
 * and the set factories, handed on to the real ones.
 */
package app.core;

import java.io.Closeable;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;

public final class ArrayUtil {
    private ArrayUtil() {
    }

    public static <T> Set<T> toSet(T[] elements) {
        return ArraysKt.toSet(elements);
    }

    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return SetsKt.setOf(elements);
    }

    public static <T> Set<T> asSet(T[] elements) {
        return ArraysKt.toSet(elements);
    }

    public static <T> List<T> asList(T[] elements) {
        return ArraysKt.asList(elements);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return ArraysKt.asList(elements);
    }

    public static Object first(Object[] elements) {
        return ArraysKt.first(elements);
    }

    public static int indexOf(Object[] elements, Object element) {
        return ArraysKt.indexOf(elements, element);
    }

    public static int lastIndex(long[] elements) {
        return elements.length - 1;
    }

    /** Copies source[start, end) into destination at offset. */
    public static void copyInto(int offset, int start, int end, long[] source, long[] destination) {
        System.arraycopy(source, start, destination, offset, end - start);
    }

    public static void copyInto(Object[] source, Object[] destination, int offset, int start, int end) {
        System.arraycopy(source, start, destination, offset, end - start);
    }

    public static byte[] copyOfRange(int from, byte[] source, int to) {
        return ArraysKt.copyOfRange(source, from, to);
    }

    public static byte[] copyRange(int from, byte[] source, int to) {
        return copyOfRange(from, source, to);
    }

    public static byte[] concat(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }

    public static void fillEmpty(long value, long[] elements) {
        Arrays.fill(elements, value);
    }

    public static void wipe(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void zeroize(byte[] bytes) {
        wipe(bytes);
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    /** joinToString over bytes; the defaults mask as in CollectionUtils.joinToString. */
    public static String joinToString(byte[] bytes, CharSequence separator, Transform transform, int defaults) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append((defaults & 32) == 0 && transform != null ? transform.transform(bytes[i]) : (Object) bytes[i]);
        }
        return sb.toString();
    }
}
