/*
 * A bar's leading button (kind 3: back), which runs the given action.
 */
package app.core;

import com.torderel.app.R;

import kotlin.jvm.functions.Function2;

public final class BarButtonContent implements Function2 {
    public final Supplier2 action;
    public final int kind;

    public BarButtonContent(Supplier2 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ScreenKit.button(composer, ScreenKit.PLAIN, ScreenKit.string(composer, R.string.action_back), true, "bar.back", action);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
