/*
 * Stands in for a renamed piece of Kotlin's standard library: string functions of kotlin.text and
 * the toString steps of data classes, under the names its callers use.
 */
package app.core;

public final class Strings {
    private Strings() {
    }

    public static boolean isBlank(CharSequence text) {
        return EncodingUtil.isBlank(text);
    }

    public static CharSequence trim(String text) {
        return EncodingUtil.trim(text);
    }

    public static boolean containsChar(String text, char c) {
        return EncodingUtil.containsChar(text, c);
    }

    public static String repeat(String text, int count) {
        return StringUtils.repeat(text, count);
    }

    public static StringBuilder builderOf(String first, Object value, String second, Object value2, String third) {
        return ComposerUtil.builderOf(first, value, second, value2, third);
    }

    public static StringBuilder toStringStart(String first, Object value, String second, Object value2, String third) {
        return ComposerUtil.builderOf(first, value, second, value2, third);
    }

    public static StringBuilder appendField(StringBuilder builder, Object value, String text, Object value2, String text2) {
        return ComposerUtil.appendFields(builder, value, text, value2, text2);
    }

    public static StringBuilder appendFields(StringBuilder builder, Object value, String text, Object value2, String text2) {
        return ComposerUtil.appendFields(builder, value, text, value2, text2);
    }

    public static StringBuilder appendPairs(StringBuilder builder, Object value, String text, Object value2, String text2) {
        return ComposerUtil.appendFields(builder, value, text, value2, text2);
    }

    public static String finish(StringBuilder builder, Object value, String close) {
        return ComposerUtil.finish(builder, value, close);
    }

    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        return ComposerUtil.finish(builder, value, close);
    }

    public static Object putString(Object value, java.util.Map map, String key) {
        return ComposerUtil.putString(value, map, key);
    }

    public static java.util.HashMap mapOf(Object key, Object value) {
        java.util.HashMap map = new java.util.HashMap(); map.put(key, value); return map;
    }

    public static java.util.Map toImmutableMap(java.util.Map map) {
        return java.util.Collections.unmodifiableMap(new java.util.LinkedHashMap(map));
    }

    // Compose's stringResource, plain and formatted.
    public static String stringResource(int id, Composer composer) {
        return StringResources.get(id, composer);
    }

    public static String stringResourceFormatted(int id, Object[] args, Composer composer) {
        return StringResources.format(id, args, composer);
    }
}
