/*
 * A JSON map read back from secure storage (SourceLoader's unconfirmed commands): the entries
 * whose values are JSON objects. flag is set when the stored text was not a JSON object at all
 * (nothing could be kept); delta counts the entries dropped because their value was no object.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class StoredState {
    public final Map entries;
    public final boolean flag;
    public final int delta;

    public StoredState(Map entries, boolean flag, int delta) {
        this.entries = entries;
        this.flag = flag;
        this.delta = delta;
    }

    public boolean hasChanges() {
        return flag || delta > 0;
    }

    public static StoredState read(StateHolder2 store, String key) {
        String text = store.readSecureValue(key);
        LinkedHashMap entries = new LinkedHashMap();
        if (text == null) {
            return new StoredState(entries, false, 0);
        }
        JsonElement root;
        try {
            root = Json.Default.parseToJsonElement(text);
        } catch (RuntimeException e) {
            return new StoredState(entries, true, 0);
        }
        if (!(root instanceof JsonObject)) {
            return new StoredState(entries, true, 0);
        }
        int dropped = 0;
        for (Map.Entry<String, JsonElement> entry : ((JsonObject) root).entrySet()) {
            if (entry.getValue() instanceof JsonObject) {
                entries.put(entry.getKey(), entry.getValue());
            } else {
                dropped++;
            }
        }
        return new StoredState(entries, false, dropped);
    }
}
