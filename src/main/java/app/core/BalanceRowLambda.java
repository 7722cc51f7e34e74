/*
 * Runs AppHelpers.showBalanceLow again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class BalanceRowLambda implements Function2 {
    private final AuthState state;
    private final AuthSession authSession;
    private final z72 modifier;
    private final int changed;

    public BalanceRowLambda(AuthState state, AuthSession authSession, z72 modifier, int changed, int variant) {
        this.state = state;
        this.authSession = authSession;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppHelpers.showBalanceLow(state, authSession, modifier, (gf0) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
