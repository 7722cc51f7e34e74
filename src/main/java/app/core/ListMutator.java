/*
 * A Transform with two behaviours picked by mode. Mode 0 writes the incoming string into a stored
 * DefaultIcon at position, and any other mode inserts the stored items into the incoming list at
 * position.
 */
package app.core;

import java.util.Collection;
import java.util.List;

public final class ListMutator implements Transform {
    public ListMutator(int position, Collection items, int mode) {
        this.mode = mode;
        this.position = position;
        this.items = items;
    }

    @Override
    public final Object transform(Object obj) {
        int mode = this.mode;
        Collection collection = this.items;
        int i = this.position;
        switch (mode) {
            case 0:
                DefaultIcon mutableVector = (DefaultIcon)collection;
                String p0 = (String)obj;
                p0.getClass();
                // A position at or past the vector's size leaves the vector unchanged; Unit is
                // returned either way.
                if (i < mutableVector.size()) {
                    mutableVector.set(i, p0);
                }
                return UnitValue.INSTANCE;
            default:
                // Returns the boolean from addAll, so the result type differs from mode 0.
                return ((List)obj).addAll(i, collection);
        }
    }

    public final int mode;
    public final int position;
    public final Collection items;
}
