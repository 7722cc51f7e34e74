/*
 * The label of a monitor's delete item (ContentRenderer's monitor row): "Delete" in the theme's
 * danger colour.
 */
package app.core;

import com.torderel.app.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MonitorDeleteContent implements Function2, Function3 {
    public final ThemeColors colors;
    public final int changed;

    public MonitorDeleteContent(ThemeColors colors, int changed) {
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ScreenKit.text(composer, ScreenKit.string(composer, R.string.personal_delete), ScreenKit.LABEL, colors.danger, null);
        return UnitValue.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        return invoke(composerArg, changedArg);
    }
}
