/*
 * Stands in for a renamed piece of Kotlin's standard library: the string functions of kotlin.text
 * (contains, indexOf, isBlank, lines, split, trim, take, ...), under the letters its callers use.
 */
package app.core;

import java.util.List;
import kotlin.text.StringsKt;

public final class zj3 {
    private zj3() {
    }

    public static boolean H0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean I0(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static boolean K0(CharSequence text, CharSequence suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    public static int N0(CharSequence text, char c, int startIndex, int defaults) {
        return StringsKt.indexOf(text, c, (defaults & 2) != 0 ? 0 : startIndex, false);
    }

    public static int O0(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, other, (defaults & 2) != 0 ? 0 : startIndex, (defaults & 4) == 0 && ignoreCase);
    }

    public static boolean Q0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static List U0(CharSequence text) {
        return StringsKt.lines(text);
    }

    public static String X0(String prefix, String text) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static String Y0(String text, String suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    public static List b1(CharSequence text, char[] delimiters, int limit, int defaults) {
        return StringsKt.split(text, delimiters, false, (defaults & 4) != 0 ? 0 : limit);
    }

    public static List c1(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String f1(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    public static String g1(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String h1(String text, int count) {
        return StringsKt.take(text, count);
    }

    public static CharSequence i1(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence k1(CharSequence text) {
        return StringsKt.trimStart(text);
    }

    /** split's check of its limit argument. */
    public static void Z0(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }
}
