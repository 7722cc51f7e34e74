/*
 * Stands in for Compose UI's PointerInputData: what is kept of a pointer between two input
 * events, its time, its position on screen and whether it was down.
 */
package app.core;

public final class PointerSnapshot {
    public final long uptime;
    public final long screenPosition;
    public final boolean down;

    public PointerSnapshot(long uptime, long screenPosition, boolean down) {
        this.uptime = uptime;
        this.screenPosition = screenPosition;
        this.down = down;
    }
}
