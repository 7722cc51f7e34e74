/*
 * Stands in for a renamed piece of Kotlin's standard library: trim and isBlank of kotlin.text,
 * under the names its callers use.
 */
package app.core;

public final class TextUtil {
    private TextUtil() {
    }

    public static CharSequence trim(String text) {
        return EncodingUtil.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return EncodingUtil.isBlank(text);
    }
}
