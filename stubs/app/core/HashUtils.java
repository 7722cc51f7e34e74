/*
 * Stands in for a renamed piece of Kotlin's standard library: the steps of the hashCode and
 * toString that data classes generate, shared out of each class. A hash step adds a field's hash
 * to the running value and multiplies by the factor.
 */
package app.core;

import java.util.Objects;

public final class HashUtils {
    private HashUtils() {
    }

    // A value computed only for its lookup; nothing is kept.
    public static void consume(Object value) {
    }

    public static int combine(int hash, Object field, int factor) {
        return (hash + Objects.hashCode(field)) * factor;
    }

    public static int mixString(int hash, Object field, int factor) {
        return (hash + Objects.hashCode(field)) * factor;
    }

    public static int mix(int hash, Object field, int factor) {
        return (hash + Objects.hashCode(field)) * factor;
    }

    /** Kotlin's string plus: text followed by more (a streamed reply and its next delta). */
    public static String mix(String text, String more) {
        return text + more;
    }

    public static int combineString(int hash, Object field, int factor) {
        return (hash + Objects.hashCode(field)) * factor;
    }

    public static int combineHash(int hash, Object field, int factor) {
        return (hash + Objects.hashCode(field)) * factor;
    }

    public static int hashStep(int hash, Object field, int factor) {
        return (hash + Objects.hashCode(field)) * factor;
    }

    public static int hashCombine(int hash, Object field, int factor) {
        return (hash + Objects.hashCode(field)) * factor;
    }

    public static int hashWithString(int hash, Object field, int factor) {
        return (hash + Objects.hashCode(field)) * factor;
    }

    public static int hashString(int hash, Object field, int factor) {
        return (hash + Objects.hashCode(field)) * factor;
    }

    public static int mixObject(int hash, Object field, int factor) {
        return (hash + Objects.hashCode(field)) * factor;
    }

    public static int combineBoolean(boolean field, int hash, int factor) {
        return (hash + Boolean.hashCode(field)) * factor;
    }

    public static int mixBoolean(boolean field, int hash, int factor) {
        return (hash + Boolean.hashCode(field)) * factor;
    }

    public static int combineFlag(boolean field, int hash, int factor) {
        return (hash + Boolean.hashCode(field)) * factor;
    }

    public static int hashBoolean(boolean field, int hash, int factor) {
        return (hash + Boolean.hashCode(field)) * factor;
    }

    public static int mixInt(int field, int hash, int factor) {
        return (hash + field) * factor;
    }

    public static int combineInt(int field, int hash, int factor) {
        return (hash + field) * factor;
    }

    public static int hashWithInt(int field, int hash, int factor) {
        return (hash + field) * factor;
    }

    public static int combine(int field, int hash, int factor) {
        return (hash + field) * factor;
    }

    public static int mixLong(int hash, int factor, long field) {
        return (hash + Long.hashCode(field)) * factor;
    }

    public static int combineLong(int hash, int factor, long field) {
        return (hash + Long.hashCode(field)) * factor;
    }

    public static int combineList(int hash, int factor, Object field) {
        return (hash + Objects.hashCode(field)) * factor;
    }

    public static int mixList(int hash, int factor, Object field) {
        return (hash + Objects.hashCode(field)) * factor;
    }

    public static int mixObject(int hash, int factor, Object field) {
        return (hash + Objects.hashCode(field)) * factor;
    }

    public static int hashWithObject(int hash, int factor, Object field) {
        return (hash + Objects.hashCode(field)) * factor;
    }

    public static String prefixed(String first, String second) {
        return first + second;
    }

    public static String withPrefix(String first, String second) {
        return first + second;
    }

    public static String mergeText(String first, String second) {
        return first + second;
    }

    public static String format(String text, int value) {
        return text + value;
    }

    public static String concat(String text, int value) {
        return text + value;
    }

    public static StringBuilder buildMessage(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static String closeWith(StringBuilder builder, String last, char close) {
        return builder.append(last).append(close).toString();
    }

    public static String finish(StringBuilder builder, String last, char close) {
        return closeWith(builder, last, close);
    }

    public static int combine$default(boolean field, int hash, int factor) {
        return combineBoolean(field, hash, factor);
    }

    /** Appends a colour as a data class's toString shows it, then the text that follows it. */
    public static void appendColor(long color, StringBuilder sb, String next) {
        int argb = Colors.toArgb(color);
        sb.append("Color(").append(((argb >> 16) & 0xFF) / 255f).append(", ").append(((argb >> 8) & 0xFF) / 255f)
                .append(", ").append((argb & 0xFF) / 255f).append(", ").append((argb >>> 24) / 255f).append(", sRGB)");
        sb.append(next);
    }

    /** Message-set schemas of extendable messages are not built here: reached, it fails. */
    public static void rejectImmutable(Object message) {
        throw new UnsupportedOperationException("message set extensions are not supported: " + message.getClass().getName());
    }
}
