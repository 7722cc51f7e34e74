/*
 * Stand-in for Compose UI's Android autofill manager under its shrunk name: a keeps the view
 * structure last filled for each semantics id (s sets one).
 */
package app.core;

import java.util.HashMap;

public final class ru2 {
    public final Structures a = new Structures();

    public static final class Structures {
        private final HashMap<Integer, Object> map = new HashMap<>();

        public void s(int id, Object structure) {
            map.put(id, structure);
        }

        public Object get(int id) {
            return map.get(id);
        }
    }
}
