/*
 * Runs AppHelpers2.LoadingState again when its restart scope is invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class LoadingStateRestart implements Function2 {
    private final int changed;

    public LoadingStateRestart(int changed) {
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppHelpers2.LoadingState(Bits.updateChangedFlags(changed | 1), (gf0) composer);
        return UnitValue.INSTANCE;
    }
}
