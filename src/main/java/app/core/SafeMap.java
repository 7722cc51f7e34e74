/*
 * A map kept behind a holder, created over an empty LinkedHashMap by DefaultValueProvider's
 * kind 17; nothing in the program reads it yet.
 */
package app.core;

import java.util.Map;

public final class SafeMap {
    public final Map map;

    public SafeMap(Map map) {
        this.map = map;
    }
}
