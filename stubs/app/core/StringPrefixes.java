/*
 * Stands in for a renamed piece of Kotlin's standard library: startsWith of kotlin.text, under the
 * names its callers use.
 */
package app.core;

public final class StringPrefixes {
    private StringPrefixes() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringUtils.startsWith(text, prefix, ignoreCase);
    }
}
