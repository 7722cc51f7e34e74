/*
 * Stands in for a renamed piece of Kotlin's standard library: string concatenation, under the
 * names its callers use.
 */
package app.core;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, Object value, String second) {
        return ComposerUtil.concat(first, value, second);
    }
}
