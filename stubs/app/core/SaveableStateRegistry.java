/*
 * Stand-in for the Compose runtime's SaveableStateRegistry: values that remembered-and-saved state
 * restores from, by key, and the providers it asks for values when the host saves. A host that
 * saves and restores its state (across an activity being made again) provides one to its
 * composition through SaveableSupport.LocalRegistry.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public final class SaveableStateRegistry {
    private final HashMap<String, List<Object>> restored = new HashMap<>();
    private final HashMap<String, List<Supplier<Object>>> providers = new HashMap<>();

    public SaveableStateRegistry(Map<String, List<Object>> restored) {
        if (restored != null) {
            for (Map.Entry<String, List<Object>> e : restored.entrySet()) {
                this.restored.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
    }

    // The value saved under key, taken so that it is given only once.
    public Object consumeRestored(String key) {
        List<Object> list = restored.get(key);
        if (list == null || list.isEmpty()) {
            return null;
        }
        Object value = list.remove(0);
        if (list.isEmpty()) {
            restored.remove(key);
        }
        return value;
    }

    // Adds a provider of the value to save under key; running the returned entry removes it.
    public Runnable registerProvider(String key, Supplier<Object> provider) {
        providers.computeIfAbsent(key, k -> new ArrayList<>()).add(provider);
        return () -> {
            List<Supplier<Object>> list = providers.get(key);
            if (list != null) {
                list.remove(provider);
                if (list.isEmpty()) {
                    providers.remove(key);
                }
            }
        };
    }

    // The values to save now, by key.
    public Map<String, List<Object>> performSave() {
        HashMap<String, List<Object>> out = new HashMap<>(restored);
        for (Map.Entry<String, List<Supplier<Object>>> e : providers.entrySet()) {
            ArrayList<Object> values = new ArrayList<>();
            for (Supplier<Object> p : e.getValue()) {
                values.add(p.get());
            }
            out.put(e.getKey(), values);
        }
        return out;
    }
}
