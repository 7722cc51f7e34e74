/*
 * Stands in for a renamed piece of Kotlin's standard library: string functions of kotlin.text,
 * under the names its callers use.
 */
package app.core;

public final class TextOps {
    private TextOps() {
    }

    public static boolean isBlank(CharSequence text) {
        return EncodingUtil.isBlank(text);
    }

    public static String take(String text, int count) {
        return EncodingUtil.take(text, count);
    }
}
