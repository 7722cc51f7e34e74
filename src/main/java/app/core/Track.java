/*
 * The track of a slider: its state, the dragged position and velocity, and its length, by which
 * a drag delta becomes a fraction.
 */
package app.core;

public final class Track {
    public final TrackState state;
    public final FloatValue position = new FloatValue();
    public final FloatValue velocity = new FloatValue();
    public final float length;

    public Track(TrackState state, float length) {
        this.state = state;
        this.length = length;
    }

    public final float fraction(float delta) {
        return length == 0f ? 0f : Math.max(0f, Math.min(1f, position.value + delta / length));
    }

    /** One animated float. */
    public static final class FloatValue {
        public float value;

        public final void update(float value) {
            this.value = value;
        }
    }
}
