/*
 * Preference helpers: a stored value or a default.
 */
package app.core;

public final class SettingsHelpers {
    private SettingsHelpers() {
    }

    public static Object getOrDefault(MutablePrefs prefs, PrefKey key, Object fallback) {
        Object value = prefs.get(key);
        return value != null ? value : fallback;
    }
}
