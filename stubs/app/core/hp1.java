/*
 * Stand-in for androidx.collection's IntObjectMap by letters: b(key) gives the value or null.
 */
package app.core;

import java.util.HashMap;

public final class hp1 {
    final HashMap<Integer, Object> map = new HashMap<>();

    public Object b(int key) {
        return map.get(key);
    }
}
