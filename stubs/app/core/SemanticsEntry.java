/*
 * Stand-in for a Compose semantics node as the traversal sort compares it: its configuration's
 * properties by key.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SemanticsEntry {
    public final Properties config = new Properties();

    /** The node's semantics properties. */
    public static final class Properties {
        public final Map props = new LinkedHashMap();
    }
}
