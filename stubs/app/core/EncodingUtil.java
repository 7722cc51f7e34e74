/*
 * Stands in for a renamed piece of Kotlin's standard library: more string functions of kotlin.text
 * (isBlank, trim, take, removePrefix, substringBefore, split, ...), handed on to StringsKt.
 */
package app.core;

import java.util.List;
import kotlin.text.StringsKt;

public final class EncodingUtil {
    private EncodingUtil() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isNullOrBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    public static CharSequence trimmed(String text) {
        return trim(text);
    }

    public static CharSequence strip(String text) {
        return trim(text);
    }

    public static String take(String text, int count) {
        return StringsKt.take(text, count);
    }

    public static String takeFirst(String text, int count) {
        return take(text, count);
    }

    public static String takePrefix(String text, int count) {
        return take(text, count);
    }

    public static String truncate(String text, int count) {
        return take(text, count);
    }

    public static String padStart(String text, int length) {
        return StringUtils.padStart(text, length);
    }

    /** text without prefix when it starts with it. */
    public static String removePrefix(String prefix, String text) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static String stripPrefix(String prefix, String text) {
        return removePrefix(prefix, text);
    }

    /** text without its first count characters. */
    public static String removePrefix(String text, int count) {
        return StringsKt.drop(text, count);
    }

    public static String removeSuffix(String text, String suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    public static String substringBefore(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String substringBeforeChar(String text, char delimiter) {
        return substringBefore(text, delimiter);
    }

    public static String afterLast(String text, char delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }

    public static boolean containsChar(String text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static boolean containsText(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static int lastIndexOfAny(String text, char[] chars, int startIndex) {
        return StringsKt.lastIndexOfAny(text, chars, startIndex, false);
    }

    public static String replaceChars(String text, char c, String replacement) {
        return text.replace(String.valueOf(c), replacement);
    }

    public static List split(String text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List split(String text, char[] delimiters, int limit, int defaults) {
        return StringsKt.split(text, delimiters, false, limit);
    }
}
