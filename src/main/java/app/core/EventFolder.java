/*
 * Folds a room's raw events into the ids of its text messages in the order they were first seen.
 * ApprovalResponder keeps the most recent of these from being evicted.
 */
package app.core;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class EventFolder {
    public final Collection values;

    private EventFolder(Collection values) {
        this.values = values;
    }

    public static EventFolder fold(List events) {
        LinkedHashMap ids = new LinkedHashMap();
        for (Object o : events) {
            PendingItem event = (PendingItem) o;
            if (Equality.equal(event.kind(), "text")) {
                ids.put(event.id(), event.id());
            }
        }
        return new EventFolder(ids.values());
    }
}
