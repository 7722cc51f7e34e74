/*
 * Stands in for a renamed piece of Kotlin's standard library: the null checks of non-null
 * parameters, under the names its callers use.
 */
package app.core;

public final class NullChecks {
    private NullChecks() {
    }

    public static void requireAll(Object first, Object second, Object third) {
        java.util.Objects.requireNonNull(first); java.util.Objects.requireNonNull(second); java.util.Objects.requireNonNull(third);
    }
}
