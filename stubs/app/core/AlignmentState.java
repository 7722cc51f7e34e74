/*
 * Stand-in for Compose UI's alignment lines of a node's measure pass: who used them (measure or
 * layout), whether they are stale, and the positions by line.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

public final class AlignmentState {
    public boolean usedByMeasurement;
    public boolean usedByLayout;
    public boolean dirty;
    public final Map values = new HashMap();
}
