/*
 * A bar's trailing actions (kind 0): the more button, which opens the menu that the first state
 * holds open (the second state belongs to that menu and is not read here).
 */
package app.core;

import com.torderel.app.R;

import kotlin.jvm.functions.Function2;

public final class ActionsRenderer implements Function2 {
    public final ja2 menuOpen;
    public final ja2 second;
    public final int kind;

    public ActionsRenderer(ja2 menuOpen, ja2 second, int kind) {
        this.menuOpen = menuOpen;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ScreenKit.button(composer, ScreenKit.PLAIN, ScreenKit.string(composer, R.string.home_action_more), true, "bar.more", () -> {
                menuOpen.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            });
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
