/*
 * Preference helpers: a stored value or a default, and a settings toggle written to its state.
 */
package app.core;

public final class SettingsHelpers {
    private SettingsHelpers() {
    }

    public static Object getOrDefault(MutablePrefs prefs, PrefKey key, Object fallback) {
        Object value = prefs.get(key);
        return value != null ? value : fallback;
    }

    public static void applyToggle(Object controller, String key, MutableState state, Boolean value) {
        state.setValue(value);
    }
}
