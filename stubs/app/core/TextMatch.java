/*
 * Stands in for a renamed piece of Kotlin's standard library: startsWith and endsWith of
 * kotlin.text, under the names its callers use.
 */
package app.core;

public final class TextMatch {
    private TextMatch() {
    }

    public static boolean startsWith(String prefix, String text) {
        return text.startsWith(prefix);
    }

    public static boolean endsWith(String text, String suffix) {
        return text.endsWith(suffix);
    }
}
