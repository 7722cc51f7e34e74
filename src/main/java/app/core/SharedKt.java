/*
 * Small shared helpers under the name AppHelpers calls them by: an optional JSON string, a char
 * comparison and the text button.
 */
package app.core;

import kotlin.text.CharsKt;

public final class SharedKt {
    private SharedKt() {
    }

    public static String optString(String key, kotlinx.serialization.json.JsonObject json) {
        return ColorUtils.optionalString(key, json);
    }

    public static boolean charEquals(char first, char second, boolean ignoreCase) {
        return CharsKt.equals(first, second, ignoreCase);
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, border, content); see Buttons. */
    public static void textButton(Object onClick, z72 modifier, boolean enabled, Object shape, Object colors,
            Object border, Object content, Composer composer, int changed, int defaults) {
        Buttons.button(onClick, (defaults & 2) != 0 ? null : modifier, (defaults & 4) != 0 || enabled,
                (defaults & 8) != 0 ? null : shape, (defaults & 16) != 0 ? null : colors,
                (defaults & 32) != 0 ? null : border, null, content, composer, Buttons.TEXT);
    }
}
