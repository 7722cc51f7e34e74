/*
 * Runs AppHelpers.BalanceLowBanner, with the plain modifier, again with the same arguments when
 * its restart scope is invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class BannerRestart implements Function2 {
    private final AuthState state;
    private final AuthSession sessionManager;
    private final int changed;

    public BannerRestart(AuthState state, AuthSession sessionManager, int changed, int variant) {
        this.state = state;
        this.sessionManager = sessionManager;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppHelpers.BalanceLowBanner(state, sessionManager, w72.J, (gf0) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
