/*
 * Stand-in for Compose UI's SemanticsConfiguration under its shrunk name (SemanticsConfiguration
 * extends it): values holds the properties by name, J is that map by letter, L tells a node that
 * merges its descendants' semantics.
 */
package app.core;

import java.util.LinkedHashMap;

public abstract class x93 {
    public final LinkedHashMap values = new LinkedHashMap();
    public final da2 J = new da2(values);
    public boolean L;
}
