/*
 * Stand-in for Compose foundation's draggable state of one orientation: the orientation and the
 * offset dragged so far.
 */
package app.core;

public final class OrientationState {
    public final Orientation orientation;
    public float offset;

    public OrientationState(Orientation orientation, float offset) {
        this.orientation = orientation;
        this.offset = offset;
    }
}
