/*
 * Recomposition callback that draws HomeEmptyState again with the saved flag, action and changed
 * bits.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class FlagApplier implements Function2 {
    public final boolean flag;
    public final Supplier2 action;
    public final int changed;

    public FlagApplier(boolean z, Supplier2 supplier2, int i) {
        this.flag = z;
        this.action = supplier2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Sets the low bit of the saved changed mask before the update, then passes the result on.
        int updated = Bits.updateChangedFlags(this.changed | 1);
        AppHelpers.HomeEmptyState(this.flag, this.action, composer, updated);
        return UnitValue.INSTANCE;
    }
}
