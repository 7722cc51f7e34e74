/*
 * Stands in for Kotlin's kotlin.ResultKt (throwOnFailure, which rethrows the exception that a
 * failed Result holds) and the sequence builder's iterator, under the names their callers use.
 */
package app.core;

public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void F(Object result) {
        throwOnFailure(result);
    }
}
