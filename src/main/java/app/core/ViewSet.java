/*
 * A set of views, compared by identity.
 */
package app.core;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class ViewSet {
    private final Set<Object> items = Collections.newSetFromMap(new IdentityHashMap<>());

    public boolean add(Object view) {
        return this.items.add(view);
    }

    public boolean contains(Object view) {
        return this.items.contains(view);
    }
}
