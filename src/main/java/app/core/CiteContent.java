/*
 * The label of a knowledge document's cite button (ComposeLambda3 13), in the theme's accent.
 */
package app.core;

import com.torderel.app.R;
import kotlin.jvm.functions.Function2;

public final class CiteContent implements Function2 {
    private final ThemeColors theme;
    private final int kind;

    public CiteContent(ThemeColors theme, int kind) {
        this.theme = theme;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextFieldInternals.BasicField(ScreenKit.string(composer, R.string.knowledge_cite), null, theme.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
