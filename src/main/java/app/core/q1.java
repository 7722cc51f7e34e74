/*
 * The gateway screen's body (kind 13, inside SessionPanel's scaffold): the session controls of
 * SessionsSection for the state collected now, in a scrolling column inside the scaffold's
 * padding.
 */
package app.core;

import kotlin.jvm.functions.Function3;

public final class q1 implements Function3 {
    private final GatewayViewModel viewModel;
    private final ja2 uiState;

    public q1(int kind, GatewayViewModel viewModel, ja2 uiState) {
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override
    public Object invoke(Object padding, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            z72 modifier = androidx.compose.foundation.layout.c.i(Scrolling.scroll(
                    androidx.compose.foundation.layout.c.h(androidx.compose.foundation.layout.d.c(w72.J, 1.0F),
                            (DrawPadding) padding), Scrolling.rememberScrollState(composer), true), 16.0F);
            ScreenKit.column(composer, modifier, 12.0F, () -> AppHelpers2.SessionsSection(viewModel,
                    (GatewayState) uiState.getValue(), (gf0) composer, 0));
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
