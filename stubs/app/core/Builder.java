/*
 * Stands in for DataStore Preferences' MutablePreferences: the editable map from preference keys
 * (TextValue) to values that an edit transform receives. Sets are stored as unmodifiable copies;
 * once frozen (handed back to the store) it refuses changes.
 */
package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class Builder {
    public final Map<TextValue, Object> entries;
    public boolean frozen;

    public Builder() {
        this(new LinkedHashMap<>());
    }

    public Builder(Map<TextValue, Object> entries) {
        this.entries = entries;
    }

    public void checkMutable() {
        if (frozen) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
    }

    /** A snapshot of the entries, so callers may change the builder while walking it. */
    public Map<TextValue, Object> asMap() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    /** Stores value under key; null removes the key. */
    public void set(TextValue key, Object value) {
        checkMutable();
        if (value == null) {
            entries.remove(key);
        } else if (value instanceof Set) {
            entries.put(key, Collections.unmodifiableSet(new LinkedHashSet<>((Set<?>) value)));
        } else {
            entries.put(key, value);
        }
    }

    public void put(TextValue key, Object value) {
        set(key, value);
    }
}
