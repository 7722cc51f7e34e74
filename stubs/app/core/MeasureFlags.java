/*
 * Stand-in for Compose UI's lookahead alignment lines of a node: whether they are stale (dirty),
 * whether the lookahead measure uses them (enabled) or only its layout does (deferred), and the
 * positions by line.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

public final class MeasureFlags {
    public boolean dirty;
    public boolean enabled;
    public boolean deferred;
    public final Map alignmentValues = new HashMap();
}
