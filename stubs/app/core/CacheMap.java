/*
 * Stand-in for androidx.collection's LruCache as the text layout cache uses it: at most maxSize
 * entries, the least recently used dropped first (a size of 0 keeps nothing).
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CacheMap {
    private final int maxSize;
    private final LinkedHashMap<Object, Object> map;

    public CacheMap(int maxSize) {
        this.maxSize = maxSize;
        this.map = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                return size() > CacheMap.this.maxSize;
            }
        };
    }

    public synchronized Object get(Object key) {
        return map.get(key);
    }

    public synchronized Object put(Object key, Object value) {
        return map.put(key, value);
    }
}
