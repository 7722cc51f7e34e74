/*
 * Runs AppHelpers2.AccountCard again with the same arguments when its restart scope is
 * invalidated (kind 0, the one kind its callers make).
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class AccountCardRestart implements Function2 {
    private final TileStore viewModel;
    private final AvatarState state;
    private final db1 onDismiss;
    private final int changed;

    public AccountCardRestart(TileStore viewModel, AvatarState state, db1 onDismiss, int changed, int kind) {
        this.viewModel = viewModel;
        this.state = state;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppHelpers2.AccountCard(viewModel, state, onDismiss, (gf0) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
