/*
 * Stand-in for androidx.collection's MutableScatterMap under its shrunk name: a clear, b and c
 * containsKey, g get, m set. A semantics configuration's map (x93.J) is keyed by property name, so
 * a property key given here stands for its name.
 */
package app.core;

import java.util.LinkedHashMap;

public final class da2 {
    private final LinkedHashMap map;

    public da2() {
        this(new LinkedHashMap());
    }

    da2(LinkedHashMap map) {
        this.map = map;
    }

    private static Object keyOf(Object key) {
        return key instanceof PropertyKey ? ((PropertyKey) key).name : key;
    }

    public void a() {
        map.clear();
    }

    public boolean b(Object key) {
        return map.containsKey(keyOf(key));
    }

    public boolean c(Object key) {
        return map.containsKey(keyOf(key));
    }

    public Object g(Object key) {
        return map.get(keyOf(key));
    }

    public void m(Object key, Object value) {
        map.put(keyOf(key), value);
    }

    /** The entries by property name, for code that walks them. */
    public java.util.Map entries() {
        return map;
    }
}
