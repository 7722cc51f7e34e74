/*
 * Stand-in for Compose foundation's DragEvent.DragStarted: a drag began at position (a packed
 * offset).
 */
package app.core;

public final class SeekStart extends Update {
    public final long position;

    public SeekStart(long position) {
        this.position = position;
    }
}
