/*
 * Stands in for a renamed piece of Kotlin's standard library: the failure of a value out of a
 * field's range, under the names its callers use.
 */
package app.core;

public final class FieldErrors {
    private FieldErrors() {
    }

    public static void throwInvalid() {
        throw new IllegalArgumentException();
    }
}
