/*
 * Stands in for Compose's drag-and-drop manager: the nodes interested in the current drag.
 */
package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

public final class DragDropManager {
    public final Set interestedNodes = new LinkedHashSet();
}
