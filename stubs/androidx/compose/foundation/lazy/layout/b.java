/*
 * Stand-in for Compose foundation's LazyLayoutItemAnimator as the bundled build renamed it: a holds
 * the running item animations by item key (g looks one up, null when the item has none).
 */
package androidx.compose.foundation.lazy.layout;

import java.util.HashMap;

public final class b {
    public final Animations a = new Animations();

    public static final class Animations extends HashMap<Object, Object> {
        public Object g(Object key) {
            return get(key);
        }
    }
}
