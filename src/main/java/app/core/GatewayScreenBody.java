/*
 * The gateway screen's body (kind 13, inside SessionPanel's scaffold and its padding): the
 * gateway's card (AccountTiles.gatewayStatus: its address, connect, open, reconnect and remove)
 * and, once Open has been tapped, the gateway's status and sessions (ScreenContent2 kind 13 over
 * the same view model and state, which runs SessionsSection while connected).
 */
package app.core;

import kotlin.jvm.functions.Function3;

public final class GatewayScreenBody implements Function3 {
    private final int kind;
    private final GatewayViewModel viewModel;
    private final ja2 uiState;

    public GatewayScreenBody(int kind, GatewayViewModel viewModel, ja2 uiState) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override
    public Object invoke(Object padding, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            MutableState opened = (MutableState) ScreenKit.remember(composer, () -> StateFactory.create(Boolean.FALSE));
            z72 modifier = androidx.compose.foundation.layout.c.h(androidx.compose.foundation.layout.d.c(w72.J, 1.0F),
                    (DrawPadding) padding);
            ScreenKit.column(composer, modifier, 0.0F, () -> {
                ScreenKit.column(composer, androidx.compose.foundation.layout.c.i(w72.J, 16.0F), 0.0F, () ->
                        AccountTiles.gatewayStatus((ChatSessionManager) viewModel, (GatewayState) uiState.getValue(),
                                () -> {
                            opened.setValue(Boolean.TRUE);
                            return UnitValue.INSTANCE;
                        }, composer, 8));
                ScreenKit.group(composer, opened.getValue() == Boolean.TRUE ? -1518380000 : -1518380001, () -> {
                    if (opened.getValue() == Boolean.TRUE) {
                        new ScreenContent2(kind, viewModel, uiState).invoke(new DrawPadding(0.0F, 0.0F, 0.0F, 0.0F), composer, 0);
                    }
                });
            });
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
