/*
 * Stand-in for the Compose runtime's composition local map: the values that providers above a
 * place in a composition give to the CompositionLocals, read with read (a local that nobody
 * provides gives its default). It never changes; with makes a new map. LocalsMap, SlotTableCursor,
 * hl2 and CompositionLocals are its other names; hl2 is the class that is made.
 */
package app.core;

import java.util.HashMap;

public class ComposeContext extends CompositionLocals {
    final HashMap<CompositionLocal, Object> values;

    ComposeContext(HashMap<CompositionLocal, Object> values) {
        this.values = values;
    }

    public final Object read(CompositionLocal local) {
        if (values.containsKey(local)) {
            return values.get(local);
        }
        return local.defaultValue(this);
    }

    public final boolean contains(CompositionLocal local) {
        return values.containsKey(local);
    }

    // This map with the given values provided over it.
    public final hl2 with(ProvidedLocal[] provided) {
        HashMap<CompositionLocal, Object> next = new HashMap<>(values);
        for (ProvidedLocal p : provided) {
            if (p != null && (p.canOverride || !next.containsKey(p.local))) {
                next.put(p.local, p.value);
            }
        }
        return new hl2(next);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ComposeContext && values.equals(((ComposeContext) o).values);
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }
}
