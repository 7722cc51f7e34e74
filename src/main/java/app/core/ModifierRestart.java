/*
 * Runs AppHelpers.AccountNoBrowserNotice again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ModifierRestart implements Function2 {
    private final AuthState auth;
    private final Modifier modifier;
    private final int changed;

    public ModifierRestart(AuthState auth, Modifier modifier, int changed, int variant) {
        this.auth = auth;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppHelpers.AccountNoBrowserNotice(auth, modifier, (Composer) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
