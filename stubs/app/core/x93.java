/*
 * Stand-in for Compose UI's SemanticsConfiguration under its shrunk name (SemanticsConfiguration
 * extends it): values holds the properties by name, J is that map by letter, L tells a node that
 * merges its descendants' semantics and M one that clears them; a copies it and c merges a child's
 * properties in.
 */
package app.core;

import java.util.LinkedHashMap;

public abstract class x93 {
    public final LinkedHashMap values = new LinkedHashMap();
    public final da2 J = new da2(values);
    /** values under the name the translation callbacks read it by. */
    public final LinkedHashMap entries = values;
    public boolean L;

    /** Whether the node clears its descendants' semantics. */
    public boolean M;

    /** A copy of this configuration (a). */
    public x93 a() {
        SemanticsConfiguration copy = new SemanticsConfiguration();
        copy.values.putAll(values);
        copy.L = L;
        copy.M = M;
        return copy;
    }

    /** Merges a child's properties in (c): each one that this configuration lacks. */
    public void c(x93 child) {
        for (Object entry : child.values.entrySet()) {
            java.util.Map.Entry e = (java.util.Map.Entry) entry;
            values.putIfAbsent(e.getKey(), e.getValue());
        }
    }
}
