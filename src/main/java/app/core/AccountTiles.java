/*
 * Account, compute and gateway rows: the signed-in account's email (or that sign-in is needed) and
 * the gateway's phase with its host, which runs the given action when tapped (ComposeContentFunction
 * 17 and 18 keep their restart scopes), and the compute panel's empty state.
 */
package app.core;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.torderel.app.R;

public final class AccountTiles {
    private AccountTiles() {
    }

    public static void authSessionTile(AuthState state, AuthSession session, TileStore avatars, Composer composer, int changed) {
        String email = state.account != null ? state.account.email : null;
        ScreenKit.text(composer, email != null ? email : ScreenKit.string(composer, R.string.account_error_sign_in_required), ScreenKit.BODY);
    }

    /**
     * The compute panel's empty state (ComposeLambda3 4): no pods in the region, with the launch
     * button that runs onLaunch (ContentRenderer 5).
     */
    public static void renderChatInput(ChatState state, String region, Supplier2 onLaunch, Composer composer, int changed) {
        ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.colors);
        new ContentRenderer(region, onLaunch, state, colors, 5).invoke(DefaultHolder.INSTANCE, composer, 0);
    }

    public static void gatewayStatus(ChatSessionManager manager, GatewayState state, Supplier2 onClick, Composer composer, int changed) {
        int label = ResourceMappers.phaseLabelRes(state.phase);
        String text = state.host == null ? ScreenKit.string(composer, label)
                : ((android.content.res.Resources) composer.consume(AndroidCompositionLocals_androidKt.LocalResources)).getString(label, state.host);
        ComposeHelper.actionRow(text, "gateway.status", onClick, composer, changed);
    }
}
