/*
 * Stands in for Compose UI's PointerInputEventData: one pointer of an input event, its position in
 * the owner's coordinates and on screen, whether it is down, and its pressure and tool type.
 */
package app.core;

import java.util.ArrayList;

public final class PointerData {
    public final long id;
    public final long uptime;
    public final long screenPosition;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final int type;
    public final ArrayList historical;
    public final long scrollDelta;
    public final long originalPosition;

    public PointerData(long id, long uptime, long screenPosition, long position, boolean down, float pressure, int type, ArrayList historical, long scrollDelta, long originalPosition) {
        this.id = id;
        this.uptime = uptime;
        this.screenPosition = screenPosition;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalPosition = originalPosition;
    }
}
