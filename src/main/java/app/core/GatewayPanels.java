/*
 * The gateway's search settings panel: the bot search endpoint field with its save button
 * (ScreenContent3 mode 4), over the endpoint the gateway keeps; the field starts from that
 * endpoint and is marked invalid when a save fails.
 */
package app.core;

public final class GatewayPanels {
    private GatewayPanels() {
    }

    public static void gatewayPanel(GatewayClient gateway, ChatSession session, Composer composer, int changed) {
        MutableState endpoint = (MutableState) ScreenKit.remember(composer, () -> StateFactory.create(gateway.getSearchEndpoint()));
        MutableState invalid = (MutableState) ScreenKit.remember(composer, () -> StateFactory.create(Boolean.FALSE));
        ThemeColors colors = (ThemeColors) composer.consume(AppTheme2.shapes);
        new ScreenContent3(session, colors, gateway, endpoint, invalid, 4).invoke(DefaultHolder.INSTANCE, composer, 0);
    }
}
