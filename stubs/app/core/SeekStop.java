/*
 * Stand-in for Compose foundation's DragEvent.DragStopped: a drag ended with position, the
 * packed velocity it ended at.
 */
package app.core;

public final class SeekStop extends Update {
    public final long position;

    public SeekStop(long position) {
        this.position = position;
    }
}
