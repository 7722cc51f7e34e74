/*
 * The account's avatar button content (kind 0): the current avatar image filling the button.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class AvatarButtonContent implements Function2 {
    private final ThemeColors colors;
    private final ja2 uiState;

    public AvatarButtonContent(ThemeColors colors, ja2 uiState, int kind) {
        this.colors = colors;
        this.uiState = uiState;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        gf0 composer = (gf0) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            AppHelpers2.Avatar(((AvatarState) uiState.getValue()).current,
                    androidx.compose.foundation.layout.d.c(w72.J, 1.0F), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
