/*
 * Stand-in for Compose UI's Key constants that the key mappings read: each key is its Android key
 * code in the high 32 bits (as ColorUtils.keyOf packs an event's key). The _CAP names are the
 * navigation keys.
 */
package app.core;

import android.view.KeyEvent;

public final class ResourceIds {
    public static final long ID_A = ((long) KeyEvent.KEYCODE_A) << 32;
    public static final long ID_B = ((long) KeyEvent.KEYCODE_B) << 32;
    public static final long ID_C = ((long) KeyEvent.KEYCODE_C) << 32;
    public static final long ID_D = ((long) KeyEvent.KEYCODE_D) << 32;
    public static final long ID_E = ((long) KeyEvent.KEYCODE_E) << 32;
    public static final long ID_F = ((long) KeyEvent.KEYCODE_F) << 32;
    public static final long ID_G = ((long) KeyEvent.KEYCODE_G) << 32;
    public static final long ID_H = ((long) KeyEvent.KEYCODE_H) << 32;
    public static final long ID_I = ((long) KeyEvent.KEYCODE_I) << 32;
    public static final long ID_J = ((long) KeyEvent.KEYCODE_J) << 32;
    public static final long ID_K = ((long) KeyEvent.KEYCODE_K) << 32;
    public static final long ID_L = ((long) KeyEvent.KEYCODE_L) << 32;
    public static final long ID_M = ((long) KeyEvent.KEYCODE_M) << 32;
    public static final long ID_N = ((long) KeyEvent.KEYCODE_N) << 32;
    public static final long ID_O = ((long) KeyEvent.KEYCODE_O) << 32;
    public static final long ID_P = ((long) KeyEvent.KEYCODE_P) << 32;
    public static final long ID_Q = ((long) KeyEvent.KEYCODE_Q) << 32;
    public static final long ID_R = ((long) KeyEvent.KEYCODE_R) << 32;
    public static final long ID_S = ((long) KeyEvent.KEYCODE_S) << 32;
    public static final long ID_T = ((long) KeyEvent.KEYCODE_T) << 32;
    public static final long ID_U = ((long) KeyEvent.KEYCODE_U) << 32;
    public static final long ID_V = ((long) KeyEvent.KEYCODE_V) << 32;
    public static final long ID_W = ((long) KeyEvent.KEYCODE_W) << 32;
    public static final long ID_X = ((long) KeyEvent.KEYCODE_X) << 32;
    public static final long ID_Y = ((long) KeyEvent.KEYCODE_Y) << 32;
    public static final long ID_Z = ((long) KeyEvent.KEYCODE_Z) << 32;
    public static final long ID_A_CAP = ((long) KeyEvent.KEYCODE_DPAD_LEFT) << 32;
    public static final long ID_B_CAP = ((long) KeyEvent.KEYCODE_DPAD_RIGHT) << 32;
    public static final long ID_C_CAP = ((long) KeyEvent.KEYCODE_DPAD_UP) << 32;
    public static final long ID_D_CAP = ((long) KeyEvent.KEYCODE_DPAD_DOWN) << 32;
    public static final long ID_E_CAP = ((long) KeyEvent.KEYCODE_PAGE_UP) << 32;
    public static final long ID_F_CAP = ((long) KeyEvent.KEYCODE_PAGE_DOWN) << 32;

    private ResourceIds() {
    }
}
