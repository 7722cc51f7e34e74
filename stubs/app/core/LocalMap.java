/*
 * Stand-in for the Compose runtime's composition local map, under another name; see ComposeContext.
 */
package app.core;

import java.util.HashMap;

public class LocalMap extends SlotTableCursor {
    LocalMap(HashMap<CompositionLocal, Object> values) {
        super(values);
    }
}
