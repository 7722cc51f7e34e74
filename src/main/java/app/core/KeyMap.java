/*
 * The keys that are in use, each with its entry.
 */
package app.core;

public final class KeyMap {
    public final java.util.HashMap map = new java.util.HashMap();

    public final boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    public final void put(Object key, KeyEntry entry) {
        map.put(key, entry);
    }

    public final void remove(Object key) {
        map.remove(key);
    }
}
