/*
 * Stands in for a renamed piece of Kotlin's standard library: the failures of first and last on an
 * empty collection, under the names its callers use.
 */
package app.core;

public final class CollectionErrors {
    private CollectionErrors() {
    }

    public static void fail(String message) {
        Errors.throwNoSuchElement(message);
    }

    public static void noSuchElement(String message) {
        Errors.throwNoSuchElement(message);
    }

    public static void throwNoSuchElement() {
        Errors.throwNoSuchElement();
    }
}
