/*
 * Stand-in for a renamed holder of Compose runtime helpers; collectAsState is produceState: a
 * state that starts at initial and that producer writes from a coroutine launched while the call
 * stays in the composition (a new producer restarts it).
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class SnapshotProvider {
    private SnapshotProvider() {
    }

    public static MutableState collectAsState(Object initial, Composer composer, Function2 producer) {
        composer.startReplaceGroup(10454275);
        Object kept = composer.rememberedValue();
        if (kept == Composer.EMPTY) {
            kept = new ParcelableMutableState(initial, SnapshotMutationPolicy.STRUCTURAL);
            composer.updateRememberedValue(kept);
        }
        MutableState state = (MutableState) kept;
        Effects.launched(composer, new RequestForwarder(producer, state, 0), producer);
        composer.endReplaceGroup();
        return state;
    }

    /** A box around content (a two-argument composable) on modifier; bit 1 of defaults leaves modifier out. */
    public static void render(z72 modifier, Object content, Composer composer, int changed, int defaults) {
        ScreenKit.column(composer, (defaults & 1) != 0 ? null : modifier, 0.0f, () -> ((Function2) content).invoke(composer, 0));
    }
}
