/*
 * A builder of a composition path: h adds one step (where, and which key), b is the list built.
 */
package app.core;

import java.util.ArrayList;

public abstract class f6 {
    public final ArrayList<Object> b = new ArrayList<>();

    public abstract void h(Object where, Object key);
}
