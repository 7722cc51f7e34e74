/*
 * The content of the host switcher's sheet surface (ScreenLambda kind 1, kind 0 here): the sheet's
 * title and the current target, with the cloud option's note beneath when showRemoved is set.
 */
package app.core;

import com.torderel.app.R;

public final class HostSheetLambda implements ContentFunction {
    public final boolean showRemoved;
    public final ThemeColors theme;
    public final String target;
    public final int kind;

    public HostSheetLambda(boolean showRemoved, ThemeColors theme, String target, int kind) {
        this.showRemoved = showRemoved;
        this.theme = theme;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        ScreenKit.column(c, androidx.compose.foundation.layout.c.j(EmptyModifier.INSTANCE, 16.0f, 12.0f), 6.0f, () -> {
            ScreenKit.text(c, ScreenKit.string(c, R.string.home_host_sheet_title), ScreenKit.TITLE, theme.textPrimary, null);
            if (target != null) {
                ScreenKit.text(c, target, ScreenKit.BODY, theme.textSecondary, null);
            }
            if (showRemoved) {
                ScreenKit.text(c, ScreenKit.string(c, R.string.home_host_sheet_cloud_sub), ScreenKit.CAPTION, theme.textSecondary, null);
            }
        });
        return UnitValue.INSTANCE;
    }
}
