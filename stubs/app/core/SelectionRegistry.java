/*
 * Stand-in for Compose foundation's SelectionRegistrar of a selection container as its callbacks
 * read it: the ids of the selectables that hold part of the selection (the keys of subselections).
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SelectionRegistry {
    public final Map subselections = new LinkedHashMap();

    public Set selectionIds() {
        return subselections.keySet();
    }
}
