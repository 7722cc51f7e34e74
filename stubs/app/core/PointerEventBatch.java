/*
 * Stands in for Compose UI's PointerInputEvent: the pointers of one platform input event, each a
 * PointerData, with the motion event they came from.
 */
package app.core;

import java.util.ArrayList;

public final class PointerEventBatch {
    public final long uptime;
    public final ArrayList changes;
    public final Object motionEvent;

    public PointerEventBatch(long uptime, ArrayList changes, Object motionEvent) {
        this.uptime = uptime;
        this.changes = changes;
        this.motionEvent = motionEvent;
    }
}
