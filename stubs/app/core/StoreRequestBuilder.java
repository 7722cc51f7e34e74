/*
 * Stands in for a renamed piece of Kotlin's standard library: Result.throwOnFailure, under the
 * names its callers use.
 */
package app.core;

public final class StoreRequestBuilder {
    private StoreRequestBuilder() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
