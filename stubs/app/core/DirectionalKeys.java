/*
 * Stand-in for Compose UI's arrow keys: a key is the Android key code in the high 32 bits of a
 * long, as ColorUtils.keyOf packs it.
 */
package app.core;

import android.view.KeyEvent;

public final class DirectionalKeys {
    public static final int STABLE = 0;
    public static final long UP = (long) KeyEvent.KEYCODE_DPAD_UP << 32;
    public static final long DOWN = (long) KeyEvent.KEYCODE_DPAD_DOWN << 32;
    public static final long LEFT = (long) KeyEvent.KEYCODE_DPAD_LEFT << 32;
    public static final long RIGHT = (long) KeyEvent.KEYCODE_DPAD_RIGHT << 32;

    private DirectionalKeys() {
    }

    public static boolean matches(long key, long other) {
        return key == other;
    }
}
