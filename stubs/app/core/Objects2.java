/*
 * Stands in for a renamed piece of Kotlin's standard library: the same equality checks and list
 * factories as Equality, under the names some callers use.
 */
package app.core;

import java.util.List;

public final class Objects2 {
    private Objects2() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Equality.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Equality.areEqual(first, second);
    }

    public static boolean equals(Object first, Object second) {
        return Equality.areEqual(first, second);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return Equality.listOf(elements);
    }

    public static <T> List<T> singletonList(T element) {
        return Equality.singletonList(element);
    }

    public static void throwIndexOverflow() {
        Equality.throwIndexOverflow();
    }

    public static ListAccumulator createChangeSet() {
        return Equality.newChangeSet();
    }

    public static List toUnmodifiableList(ChangeSet builder) {
        return Equality.build(builder);
    }
}
