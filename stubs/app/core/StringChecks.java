/*
 * Stands in for a renamed piece of Kotlin's standard library: string functions of kotlin.text,
 * under the names its callers use.
 */
package app.core;

public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return EncodingUtil.isBlank(text);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringUtils.startsWith(text, prefix, ignoreCase);
    }

    public static boolean textEquals(String first, String second) {
        return Equality.areEqual(first, second);
    }
}
