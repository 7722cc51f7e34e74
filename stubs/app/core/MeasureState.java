/*
 * Stand-in for the state of a lazy layout as the placement of its offset child (ActionFunction 2)
 * reads it: the items of its last measure and whether it is laid out in reverse. Nothing in the
 * program makes one.
 */
package app.core;

import java.util.ArrayList;

public final class MeasureState {
    public final Measures measures = new Measures();
    public boolean reversed;

    public static final class Measures {
        public IndexedList items = new IndexedList(new ArrayList());
    }
}
