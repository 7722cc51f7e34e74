/*
 * Stands in for a renamed piece of Kotlin's standard library: string functions of kotlin.text,
 * under the names its callers use.
 */
package app.core;

public final class StringEncoding {
    private StringEncoding() {
    }

    public static CharSequence trim(String text) {
        return EncodingUtil.trim(text);
    }

    public static String substringBefore(String text, char delimiter) {
        return EncodingUtil.substringBefore(text, delimiter);
    }

    public static boolean containsChar(String text, char c) {
        return EncodingUtil.containsChar(text, c);
    }

    public static boolean containsText(String text, String other, boolean ignoreCase) {
        return EncodingUtil.containsText(text, other, ignoreCase);
    }

    public static String removePrefix(String prefix, String text) {
        return EncodingUtil.removePrefix(prefix, text);
    }

    public static String removeSuffix(String text, String suffix) {
        return EncodingUtil.removeSuffix(text, suffix);
    }

    public static java.util.List split(String text, String[] delimiters) {
        return EncodingUtil.split(text, delimiters);
    }

    public static int indexOf(String text, String other, int startIndex, boolean ignoreCase, int defaults) {
        return kotlin.text.StringsKt.indexOf(text, other, (defaults & 2) != 0 ? 0 : startIndex, (defaults & 4) == 0 && ignoreCase);
    }
}
