/*
 * Stand-in for Compose runtime helpers under the letter name their callers use: u sets a node's
 * composite key hash (ComposerUtil.updateCompositeKey), d sets a row's modifier and gives a
 * child's weight (ComposerUtil.setModifierAndWeight). Two library helpers share the name: f puts a
 * string into a JSON object's map (kotlinx.serialization's put), k appends two strings and gives
 * the builder's text; c is the multiply-add of the 224-bit arithmetic (a * b + c + d, the words
 * unsigned in longs); l lowercases a text in a locale (Kotlin's lowercase).
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;
import java.util.Map;
import kotlinx.serialization.json.JsonElementKt;

public final class nf3 {
    private nf3() {
    }

    public static void u(int key, Composer composer, int hash, Object setter) {
        ComposerUtil.updateCompositeKey(key, composer, hash, setter);
    }

    public static LayoutWeightElement d(Composer composer, Object modifier, Object setter, float weight, boolean fill) {
        return ComposerUtil.setModifierAndWeight(composer, modifier, setter, weight, fill);
    }

    public static Object f(String value, Map map, String key) {
        return map.put(key, JsonElementKt.JsonPrimitive(value));
    }

    public static String k(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static long c(long a, long b, long c, long d) {
        return a * b + c + d;
    }

    public static String l(java.util.Locale locale, String value, java.util.Locale sameLocale) {
        return value.toLowerCase(locale);
    }
}
