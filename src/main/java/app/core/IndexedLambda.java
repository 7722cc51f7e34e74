/*
 * Two small functions of AppComponents, picked by constructor: the restart block that runs
 * LoadingScreen again with its change flags, and the alignment of a spaced arrangement, which
 * (kind 0) leaves the packed children at the leading edge.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class IndexedLambda implements Function2 {
    private final boolean restart;
    private final int changed;

    public IndexedLambda(int changed) {
        this.restart = true;
        this.changed = changed;
    }

    public IndexedLambda(int arity, byte kind) {
        this.restart = false;
        this.changed = 0;
    }

    @Override
    public Object invoke(Object first, Object second) {
        if (restart) {
            AppComponents.LoadingScreen(Bits.updateChangedFlags(changed | 1), (Composer) first);
            return UnitValue.INSTANCE;
        }
        return 0;
    }
}
