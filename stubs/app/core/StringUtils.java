/*
 * Stands in for a renamed piece of Kotlin's standard library: the string functions of kotlin.text
 * (startsWith, equals ignoring case, UTF-8 encoding and decoding, toIntOrNull, ...), handed on to
 * StringsKt.
 */
package app.core;

import java.util.List;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean startsWithIgnoreCase(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean equalsIgnoreCase(String first, String second) {
        return StringsKt.equals(first, second, true);
    }

    public static boolean matchesKey(String first, String second) {
        return equalsIgnoreCase(first, second);
    }

    public static boolean contentEquals(CharSequence first, CharSequence second) {
        return StringsKt.contentEquals(first, second);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    public static byte[] toUtf8Bytes(String text) {
        return text.getBytes(Charsets.UTF_8);
    }

    public static byte[] toBytes(String text) {
        return toUtf8Bytes(text);
    }

    /** Bytes that are already encoded are passed through. */
    public static byte[] toBytes(byte[] bytes) {
        return bytes;
    }

    public static byte[] encodeUtf8(String text) {
        return toUtf8Bytes(text);
    }

    public static byte[] encodeToByteArray(String text) {
        return toUtf8Bytes(text);
    }

    public static byte[] encodeToBytes(String text) {
        return toUtf8Bytes(text);
    }

    public static String decodeUtf8(byte[] bytes, boolean throwOnInvalidSequence) {
        return StringsKt.decodeToString(bytes, 0, bytes.length, throwOnInvalidSequence);
    }

    public static String decode(byte[] bytes, boolean throwOnInvalidSequence) {
        return decodeUtf8(bytes, throwOnInvalidSequence);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static List split(String text, char[] delimiters, int limit, int defaults) {
        return StringsKt.split(text, delimiters, false, limit);
    }

    public static String repeat(String text, int count) {
        return StringsKt.repeat(text, count);
    }

    public static String drop(String text, int count) {
        return StringsKt.drop(text, count);
    }

    /** Pads with leading zeros to length. */
    public static String padStart(String text, int length) {
        return StringsKt.padStart(text, length, '0');
    }

    public static Integer toIntOrNull(String text, int radix) {
        return StringsKt.toIntOrNull(text, radix);
    }

    public static Integer parseIntOrNull(String text, int radix) {
        return StringsKt.toIntOrNull(text, radix);
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
