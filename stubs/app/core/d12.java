/*
 * Stand-in for Compose runtime and resource functions under the letter name their callers use:
 * j0 is mutableStateOf (structural equality), m0 rememberUpdatedState, t0 and u0 stringResource
 * without and with format arguments; G writes an int big-endian into a byte array (the 224-bit
 * arithmetic's helper).
 */
package app.core;

import android.content.res.Resources;

public final class d12 {
    private d12() {
    }

    public static MutableState j0(Object value) {
        return new ParcelableMutableState(value, SnapshotMutationPolicy.STRUCTURAL);
    }

    // A remembered state that holds the latest value given.
    public static MutableState m0(Object value, Composer composer) {
        Object stored = composer.rememberedValue();
        if (stored == Composer.EMPTY) {
            stored = j0(value);
            composer.updateRememberedValue(stored);
        }
        MutableState state = (MutableState) stored;
        state.setValue(value);
        return state;
    }

    public static String t0(int id, Composer composer) {
        return ((Resources) composer.consume(AndroidLocals.LocalResources)).getString(id);
    }

    public static String u0(int id, Object[] args, Composer composer) {
        return ((Resources) composer.consume(AndroidLocals.LocalResources)).getString(id, args);
    }

    /** Writes value big-endian into bytes at offset (Pack.intToBigEndian). */
    public static void G(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) (value >>> 24);
        bytes[offset + 1] = (byte) (value >>> 16);
        bytes[offset + 2] = (byte) (value >>> 8);
        bytes[offset + 3] = (byte) value;
    }
}
