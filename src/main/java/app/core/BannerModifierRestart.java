/*
 * Runs AppHelpers.BalanceLowBanner again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class BannerModifierRestart implements Function2 {
    private final AuthState state;
    private final AuthSession sessionManager;
    private final z72 modifier;
    private final int changed;

    public BannerModifierRestart(AuthState state, AuthSession sessionManager, z72 modifier, int changed, int variant) {
        this.state = state;
        this.sessionManager = sessionManager;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppHelpers.BalanceLowBanner(state, sessionManager, modifier, (gf0) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
