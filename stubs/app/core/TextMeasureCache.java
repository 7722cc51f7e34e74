/*
 * Stand-in for Compose's TextLayoutCache, the cache of a text measurer (TypedHolder2.handler):
 * with a capacity above one, results keyed by CacheKey in cacheMap; otherwise only the last key
 * and result.
 */
package app.core;

public final class TextMeasureCache {
    public final Object cacheMap;
    public Object lastKey;
    public Object lastResult;

    public TextMeasureCache(int capacity) {
        this.cacheMap = capacity > 1 ? new CacheMap(capacity) : null;
    }
}
