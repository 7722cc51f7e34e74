/*
 * The team activity bar's actions (mode 0): the more button, which opens the activity's menu
 * (the state it is given) while the activity is not loading.
 */
package app.core;

import com.torderel.app.R;

import kotlin.jvm.functions.Function3;

public final class TeamActivityContent implements Function3 {
    public final TeamActivityState activity;
    public final ja2 menuOpen;
    public final int mode;

    public TeamActivityContent(TeamActivityState activity, ja2 menuOpen, int mode) {
        this.activity = activity;
        this.menuOpen = menuOpen;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            ScreenKit.button(composer, ScreenKit.PLAIN, ScreenKit.string(composer, R.string.personal_more), !activity.busy,
                    "team.activity.more", () -> {
                        menuOpen.setValue(Boolean.TRUE);
                        return UnitValue.INSTANCE;
                    });
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
