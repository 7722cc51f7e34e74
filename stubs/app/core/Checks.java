/*
 * Stands in for a renamed piece of Kotlin's standard library: require and check failures, the
 * equality check and small factories, under the names some callers use.
 */
package app.core;

import java.util.List;
import kotlin.UninitializedPropertyAccessException;
import kotlin.text.StringsKt;

public final class Checks {
    private Checks() {
    }

    public static void fail(String message) {
        Require.fail(message);
    }

    public static void report(String message) {
        Require.fail(message);
    }

    public static void failArgument(String message) {
        Require.fail(message);
    }

    public static void requireFailed(String message) {
        Require.fail(message);
    }

    public static void illegalArgument(String message) {
        Require.fail(message);
    }

    public static void check(String message) {
        Require.check(message);
    }

    public static void failState(String message) {
        Require.check(message);
    }

    public static void throwIllegalState(String message) {
        Require.check(message);
    }

    public static void reportNull(String message) {
        Require.throwNullPointer(message);
    }

    public static void failNull(String message) {
        Require.throwNullPointer(message);
    }

    public static void throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    public static boolean areEqual(Object first, Object second) {
        return Equality.areEqual(first, second);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return Equality.listOf(elements);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
