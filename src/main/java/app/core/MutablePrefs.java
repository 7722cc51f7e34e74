/*
 * An editable snapshot of stored preferences, by key.
 */
package app.core;

public final class MutablePrefs {
    public final java.util.LinkedHashMap values = new java.util.LinkedHashMap();

    public final Object get(PrefKey key) {
        return values.get(key);
    }

    public final void set(PrefKey key, Object value) {
        values.put(key, value);
    }

    public final void remove(PrefKey key) {
        values.remove(key);
    }

    public final java.util.Map asMap() {
        return values;
    }
}
