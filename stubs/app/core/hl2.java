/*
 * Stand-in for the Compose runtime's composition local map, under another name; see ComposeContext.
 * Maps are made of this class, so they pass for every other name.
 */
package app.core;

import java.util.HashMap;

public final class hl2 extends LocalMap {
    public static final hl2 EMPTY = new hl2(new HashMap<>());

    hl2(HashMap<CompositionLocal, Object> values) {
        super(values);
    }
}
