/*
 * A drag on a slider: the track it moves.
 */
package app.core;

public final class DragState {
    public final Track track;

    public DragState(Track track) {
        this.track = track;
    }
}
