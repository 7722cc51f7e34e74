/*
 * Stand-in for Compose runtime and resource functions under the letter name their callers use:
 * j0 is mutableStateOf (structural equality), m0 rememberUpdatedState, t0 and u0 stringResource
 * without and with format arguments.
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
}
