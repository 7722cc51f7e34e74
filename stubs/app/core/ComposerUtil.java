/*
 * Runtime helpers that screens call on a composer, under the names they use. The four-argument
 * ones are the end of Updater.set once the caller found the value new or changed: store it in
 * the slot just read and apply the setter to the node being set up.
 */
package app.core;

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

    public static void applyCompositeKey(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void updateCompositionKey(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    /*
     * The steps of the toString, hashCode and null checks that Kotlin generates for data classes,
     * shared out of each class (Kotlin standard library pieces).
     */

    public static StringBuilder builderOf(String first, Object value, String second, Object value2, String third) {
        return new StringBuilder(first).append(value).append(second).append(value2).append(third);
    }

    public static StringBuilder startBuilder(String first, Object value, String second, Object value2, String third) {
        return new StringBuilder(first).append(value).append(second).append(value2).append(third);
    }

    public static StringBuilder beginBuilder(String first, Object value, String second, Object value2, String third) {
        return new StringBuilder(first).append(value).append(second).append(value2).append(third);
    }

    public static StringBuilder startString(String first, Object value, String second, Object value2, String third) {
        return new StringBuilder(first).append(value).append(second).append(value2).append(third);
    }

    public static StringBuilder joinParts(String first, Object value, String second, Object value2, String third) {
        return new StringBuilder(first).append(value).append(second).append(value2).append(third);
    }

    public static String concat(String first, Object value, String second, Object value2, String third) {
        return builderOf(first, value, second, value2, third).toString();
    }

    public static String concat(String first, Object value, String second) {
        return first + value + second;
    }

    public static String join(String first, Object value, String second) {
        return first + value + second;
    }

    public static String joinPair(String first, Object value, String second) {
        return first + value + second;
    }

    public static String wrap(String first, Object value, String second) {
        return first + value + second;
    }

    public static StringBuilder appendAll(StringBuilder builder, Object value, String text, Object value2, String text2) {
        return builder.append(value).append(text).append(value2).append(text2);
    }

    public static StringBuilder appendFields(StringBuilder builder, Object value, String text, Object value2, String text2) {
        return builder.append(value).append(text).append(value2).append(text2);
    }

    public static StringBuilder appendPairs(StringBuilder builder, Object value, String text, Object value2, String text2) {
        return builder.append(value).append(text).append(value2).append(text2);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendAndClose(StringBuilder builder, Object value, String close) {
        return builder.append(value).append(close).toString();
    }

    public static String finish(StringBuilder builder, Object value, String close) {
        return builder.append(value).append(close).toString();
    }

    public static String endString(StringBuilder builder, Object value, String close) {
        return builder.append(value).append(close).toString();
    }

    public static String joinTail(StringBuilder builder, Object value, String close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String finish(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendClosing(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendEnd(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendLast(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String joinWith(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static void checkAllNotNull(Object first, Object second, Object third) {
        NullChecks.requireAll(first, second, third);
    }

    public static void checkNotNull(Object first, Object second, Object third) {
        NullChecks.requireAll(first, second, third);
    }

    public static void requireAllNonNull(Object first, Object second, Object third) {
        NullChecks.requireAll(first, second, third);
    }

    public static void requireNonBlank(Object first, Object second, Object third) {
        NullChecks.requireAll(first, second, third);
    }

    public static void requireNotNull(Object first, Object second, Object third) {
        NullChecks.requireAll(first, second, third);
    }

    public static int hashField(int hash, Object field, int factor) {
        return HashUtils.combine(hash, field, factor);
    }

    public static int hashInt(int field, int hash, int factor) {
        return HashUtils.combineInt(field, hash, factor);
    }

    public static int hashBoolean(boolean field, int hash, int factor) {
        return HashUtils.combineBoolean(field, hash, factor);
    }

    public static int hashLong(int hash, int factor, long field) {
        return HashUtils.combineLong(hash, factor, field);
    }

    public static int hashFloat(float field, int hash, int factor) {
        return (hash + Float.hashCode(field)) * factor;
    }

    public static int hashWith(float field, int hash, int factor) {
        return (hash + Float.hashCode(field)) * factor;
    }

    public static int combineFloatHash(float field, int hash, int factor) {
        return (hash + Float.hashCode(field)) * factor;
    }

    /** Unboxed enum constants are their ordinal plus one; values() is then 1 to count. */
    public static int[] statusValues(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static boolean enumEquals(int first, int second) {
        return first == second;
    }

    public static int enumHash(int value) {
        return Integer.hashCode(value);
    }

    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }

    public static String lowercase(java.util.Locale locale, String text, java.util.Locale unused) {
        return text.toLowerCase(locale);
    }

    public static String toLowerCaseLocale(java.util.Locale locale, String text, java.util.Locale unused) {
        return text.toLowerCase(locale);
    }

    public static long multiplyAdd(long x, long y, long a, long b) {
        return x * y + a + b;
    }

    /**
     * A JSON object's string member (kotlinx.serialization's put of a String on the content map):
     * puts value under key as a JSON string and returns the element it replaced.
     */
    public static Object putString(Object value, java.util.Map map, String key) {
        return map.put(key, kotlinx.serialization.json.JsonElementKt.JsonPrimitive((String) value));
    }
    public static void inflate(Object key, Composer composer, Object value, Object setter) {
        updateCompositeKey(key, composer, value, setter);
    }

    public static void track(Object first, Object second, Object third) {
        checkNotNull(first, second, third);
    }

    // The stored index of a status value; statusValues maps it back.
    public static int statusOrdinal(int status) {
        return status - 1;
    }
    // A string resource read in a group of its own under key.
    public static String stringInGroup(Composer composer, int key, int id, Composer same, boolean unused) {
        composer.startReplaceGroup(key);
        String text = ((android.content.res.Resources) composer.consume(AndroidLocals.LocalResources)).getString(id);
        composer.endReplaceGroup();
        return text;
    }

    public static String groupedString(Composer composer, int key, int id, Composer same, boolean unused) {
        return stringInGroup(composer, key, id, same, unused);
    }

    public static String groupedStringResource(Composer composer, int key, int id, Composer same, boolean unused) {
        return stringInGroup(composer, key, id, same, unused);
    }

    public static String resolveStringRes(Composer composer, int key, int id, Composer same, boolean unused) {
        return stringInGroup(composer, key, id, same, unused);
    }

    public static String stringResourceOrDefault(Composer composer, int key, int id, Composer same, boolean unused) {
        return stringInGroup(composer, key, id, same, unused);
    }
    // Sets the modifier of the row or column node being set up, and gives the weight modifier of
    // one of its children.
    public static androidx.compose.foundation.layout.LayoutWeightElement setModifierAndWeight(Composer composer, Object modifier, Object setter, float weight, boolean fill) {
        ComposeHelper.set(modifier, composer, setter);
        return new androidx.compose.foundation.layout.LayoutWeightElement(weight, fill);
    }

    public static androidx.compose.foundation.layout.LayoutWeightElement setModifierWithWeight(Composer composer, Object modifier, Object setter, float weight, boolean fill) {
        return setModifierAndWeight(composer, modifier, setter, weight, fill);
    }

    public static androidx.compose.foundation.layout.LayoutWeightElement weightElement(Composer composer, Object modifier, Object setter, float weight, boolean fill) {
        return setModifierAndWeight(composer, modifier, setter, weight, fill);
    }

    public static androidx.compose.foundation.layout.LayoutWeightElement applyWeightedModifier(Composer composer, Object modifier, Object setter, float weight, boolean fill) {
        return setModifierAndWeight(composer, modifier, setter, weight, fill);
    }

    public static androidx.compose.foundation.layout.LayoutWeightElement createLayoutWeight(Composer composer, Object modifier, Object setter, float weight, boolean fill) {
        return setModifierAndWeight(composer, modifier, setter, weight, fill);
    }
}
