/*
 * Runs AppHelpers2.AccountAvatar again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class AccountAvatarRestart implements Function2 {
    private final TileStore viewModel;
    private final int changed;

    public AccountAvatarRestart(TileStore viewModel, int changed) {
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppHelpers2.AccountAvatar(viewModel, (gf0) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
