/*
 * Stands in for a renamed piece of Kotlin's standard library: the failure of first on a collection
 * without a match, under the names its callers use.
 */
package app.core;

public final class Lookups {
    private Lookups() {
    }

    public static void failNoSuchElement(String message) {
        Errors.throwNoSuchElement(message);
    }
}
