/*
 * Stand-in for Compose animation's AnimationVector as the bundled build renamed it: the float
 * components that a converter (ObjectPair) turns an animated value into; prepare zeroes them.
 */
package app.core;

import java.util.Arrays;

public class RoomSettings {
    public final float[] values;

    public RoomSettings(float... values) {
        this.values = values;
    }

    public void prepare() {
        Arrays.fill(values, 0f);
    }
}
