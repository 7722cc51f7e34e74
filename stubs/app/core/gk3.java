/*
 * Stands in for a renamed piece of Kotlin's standard library: the JVM string functions of
 * kotlin.text (replace, startsWith, equals, decodeToString), under the letters its callers use.
 */
package app.core;

import kotlin.text.StringsKt;

public final class gk3 {
    private gk3() {
    }

    public static String B0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean C0(String text, String prefix, int startIndex, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, startIndex, ignoreCase);
    }

    public static boolean D0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static String u0(byte[] bytes, boolean throwOnInvalidSequence) {
        return StringsKt.decodeToString(bytes, 0, bytes.length, throwOnInvalidSequence);
    }

    public static boolean x0(String first, String second) {
        return StringsKt.equals(first, second, true);
    }
}
