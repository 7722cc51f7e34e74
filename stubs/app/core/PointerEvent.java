/*
 * Stand-in for Compose UI's PointerEvent: the pointer changes of one input event, in the
 * coordinates of the node receiving it, with its type (PRESS, MOVE, RELEASE, CANCEL).
 */
package app.core;

import java.util.List;

public class PointerEvent {
    public static final int PRESS = 1;
    public static final int RELEASE = 2;
    public static final int MOVE = 3;
    public static final int CANCEL = 4;
    public static final int SCROLL = 6;

    public final List<PointerInputChange> changes;
    public final int type;

    @SuppressWarnings("unchecked")
    public PointerEvent(List changes, int type) {
        this.changes = changes;
        this.type = type;
    }

    public List<PointerInputChange> getChanges() {
        return changes;
    }

    public int getType() {
        return type;
    }
}
