/*
 * Runs AppHelpers2.SecureTextFieldScope again with the same content when its restart scope is
 * invalidated (kind 0, the one kind its callers make).
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class SecureTextFieldScopeRestart implements Function2 {
    private final rd0 content;
    private final int changed;

    public SecureTextFieldScopeRestart(rd0 content, int changed, int kind) {
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppHelpers2.SecureTextFieldScope(content, (gf0) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
