/*
 * Wraps a LinkedHashMap. Mode 1 keeps insertion order; any other mode uses access order, so a read
 * moves that entry last.
 */
package app.core;

import java.util.LinkedHashMap;

public final class LruCache {
    public final LinkedHashMap map;

    public LruCache(int mode) {
        switch(mode) {
            case 1:
                this.map = new LinkedHashMap();
                return;
            default:
                this.map = new LinkedHashMap(0, 0.75f, true);
        }
    }
}
