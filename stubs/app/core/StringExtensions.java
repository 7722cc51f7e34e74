/*
 * Stands in for a renamed piece of Kotlin's standard library: endsWith and toIntOrNull of
 * kotlin.text, under the names its callers use.
 */
package app.core;

public final class StringExtensions {
    private StringExtensions() {
    }

    public static boolean endsWith(String text, String suffix) {
        return text.endsWith(suffix);
    }

    public static Integer toIntOrNull(String text, int radix) {
        return StringUtils.toIntOrNull(text, radix);
    }
}
