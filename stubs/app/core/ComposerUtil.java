/*
 * Helpers shared by many files under one name. The runtime ones that take a composer are the end
 * of Updater.set once the caller found the value new or changed: store it in the slot just read
 * and apply the setter to the node being set up. The others are Kotlin's outlined string
 * building (toString of data classes), null checks, hashing and small arithmetic.
 */
package app.core;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class ComposerUtil {
    private ComposerUtil() {
    }

    public static void updateCompositeKey(Object key, Composer composer, Object value, Object setter) {
        composer.updateRememberedValue(value);
        composer.apply(value, setter);
    }

    public static void applyKeyHash(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void applyCompositeKeyHash(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void setCompositeKeyHash(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void updateKeyHash(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void updateCompoundKey(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void updateCompositeKeyHash(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void applyHash(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void updateSetHash(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void updateSlot(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void updateNode(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void updateHash(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void update(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void applyCompositeHash(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void updateIfChanged(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void inflate(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void applyCompositeKey(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void updateCompositionKey(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    // ---- string building ----

    public static StringBuilder builderOf(Object a, Object b, Object c, Object d, Object e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder startBuilder(Object a, Object b, Object c, Object d, Object e) {
        return builderOf(a, b, c, d, e);
    }

    public static StringBuilder beginBuilder(Object a, Object b, Object c, Object d, Object e) {
        return builderOf(a, b, c, d, e);
    }

    public static StringBuilder startString(Object a, Object b, Object c, Object d, Object e) {
        return builderOf(a, b, c, d, e);
    }

    public static StringBuilder joinParts(Object a, Object b, Object c, Object d, Object e) {
        return builderOf(a, b, c, d, e);
    }

    public static String concat(Object a, Object b, Object c, Object d, Object e) {
        return builderOf(a, b, c, d, e).toString();
    }

    public static String concat(Object a, Object b, Object c) {
        return new StringBuilder().append(a).append(b).append(c).toString();
    }

    public static String join(Object a, Object b, Object c) {
        return concat(a, b, c);
    }

    public static String wrap(Object a, Object b, Object c) {
        return concat(a, b, c);
    }

    public static String joinPair(Object a, Object b, Object c) {
        return concat(a, b, c);
    }

    public static void appendFields(StringBuilder sb, Object a, Object b, Object c, Object d) {
        sb.append(a).append(b).append(c).append(d);
    }

    public static void appendAll(StringBuilder sb, Object a, Object b, Object c, Object d) {
        appendFields(sb, a, b, c, d);
    }

    public static void appendPairs(StringBuilder sb, Object a, Object b, Object c, Object d) {
        appendFields(sb, a, b, c, d);
    }

    public static String finish(StringBuilder sb, Object value, Object end) {
        return sb.append(value).append(end).toString();
    }

    public static String finish(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String finish(StringBuilder sb, float value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendAndClose(StringBuilder sb, Object value, Object end) {
        return finish(sb, value, end);
    }

    public static String appendAndClose(StringBuilder sb, int value, char end) {
        return finish(sb, value, end);
    }

    public static String appendAndBuild(StringBuilder sb, Object value, Object end) {
        return finish(sb, value, end);
    }

    public static String appendClosing(StringBuilder sb, float value, char end) {
        return finish(sb, value, end);
    }

    public static String appendEnd(StringBuilder sb, float value, char end) {
        return finish(sb, value, end);
    }

    public static String appendLast(StringBuilder sb, float value, char end) {
        return finish(sb, value, end);
    }

    public static String endString(StringBuilder sb, Object value, Object end) {
        return finish(sb, value, end);
    }

    public static String joinWith(StringBuilder sb, int value, char end) {
        return finish(sb, value, end);
    }

    public static String joinTail(StringBuilder sb, Object value, Object end) {
        return finish(sb, value, end);
    }

    public static String lowercase(Locale locale, String s, Locale same) {
        return s.toLowerCase(locale);
    }

    public static String toLowerCaseLocale(Locale locale, String s, Locale same) {
        return s.toLowerCase(locale);
    }

    // ---- checks ----

    public static void checkNotNull(Object a, Object b, Object c) {
        Objects.requireNonNull(a);
        Objects.requireNonNull(b);
        Objects.requireNonNull(c);
    }

    public static void checkAllNotNull(Object a, Object b, Object c) {
        checkNotNull(a, b, c);
    }

    public static void requireAllNonNull(Object a, Object b, Object c) {
        checkNotNull(a, b, c);
    }

    public static void requireNonBlank(Object a, Object b, Object c) {
        checkNotNull(a, b, c);
    }

    public static void requireNotNull(Object a, Object b, Object c) {
        checkNotNull(a, b, c);
    }

    public static void track(Object a, Object b, Object c) {
        checkNotNull(a, b, c);
    }

    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }

    // ---- hashing and arithmetic ----

    public static int hashField(int hash, Object field, int multiplier) {
        return (hash + Objects.hashCode(field)) * multiplier;
    }

    public static int hashFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int hashBoolean(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int hashLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int hashWith(float value, int hash, int multiplier) {
        return hashFloat(value, hash, multiplier);
    }

    public static int combineFloatHash(float value, int hash, int multiplier) {
        return hashFloat(value, hash, multiplier);
    }

    public static boolean enumEquals(int a, int b) {
        return a == b;
    }

    public static int enumHash(int ordinal) {
        return Integer.hashCode(ordinal);
    }

    // The stored index of a status value; statusValues maps it back.
    public static int statusOrdinal(int status) {
        return status - 1;
    }

    // The values of a five-valued int enum, 1 to count.
    public static int[] statusValues(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static long multiplyAdd(long x, long y, long a, long b) {
        return x * y + a + b;
    }

    // Puts a string into a JSON object's map as a primitive, giving back the element it replaced.
    public static Object putString(String value, Map map, String key) {
        return map.put(key, kotlinx.serialization.json.JsonElementKt.JsonPrimitive(value));
    }
}
