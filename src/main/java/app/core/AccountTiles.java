/*
 * Account, compute and gateway pieces: the account card (SettingsRoute.accountCard), the gateway's
 * card (ComposeContentFunction 17 and 18 are their restart scopes), and the compute
 * panel's empty state.
 */
package app.core;

public final class AccountTiles {
    private AccountTiles() {
    }

    /** The account card under the name its restart (ComposeContentFunction 17) calls: SettingsRoute.accountCard. */
    public static void authSessionTile(AuthState state, AuthSession session, TileStore avatars, Composer composer, int changed) {
        SettingsRoute.accountCard(state, session, avatars, composer, changed);
    }

    /**
     * The compute panel's empty state (ComposeLambda3 4): no pods in the region, with the launch
     * button that runs onLaunch (ContentRenderer 5).
     */
    public static void renderChatInput(ChatState state, String region, Supplier2 onLaunch, Composer composer, int changed) {
        ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.colors);
        new ContentRenderer(region, onLaunch, state, colors, 5).invoke(DefaultHolder.INSTANCE, composer, 0);
    }

    /**
     * The gateway's card: its title and state with the setup form or the connection's buttons
     * (ScreenContent3 mode 5) over the manager; the address field starts from the gateway's host,
     * and Open runs onOpen.
     */
    public static void gatewayStatus(ChatSessionManager manager, GatewayState state, Supplier2 onOpen, Composer composer, int changed) {
        composer.startRestartGroup(1650321707);
        MutableState address = (MutableState) ScreenKit.remember(composer, () -> StateFactory.create(state.host == null ? "" : state.host));
        ThemeColors colors = (ThemeColors) composer.consume(LocalThemeColors.KEY);
        new ScreenContent3(state, colors, manager, onOpen, address, 5).invoke(DefaultHolder.INSTANCE, composer, 0);
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeContentFunction(18, manager, state, onOpen);
        }
    }
}
