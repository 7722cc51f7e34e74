/*
 * Stands in for a renamed piece of Kotlin's standard library: string functions of kotlin.text,
 * under the names its callers use.
 */
package app.core;

public final class StringHelpers {
    private StringHelpers() {
    }

    public static boolean isBlank(CharSequence text) {
        return EncodingUtil.isBlank(text);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringUtils.startsWith(text, prefix, ignoreCase);
    }

    public static Long toLongOrNull(String text) {
        return StringUtils.toLongOrNull(text);
    }

    public static String take(String text, int count) {
        return EncodingUtil.take(text, count);
    }
}
