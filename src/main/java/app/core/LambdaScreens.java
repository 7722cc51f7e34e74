/*
 * The screen pieces that ScreenContentLambda and ScreenContent2 restart or call and whose bodies
 * the app's files do not hold, written from what their callers hand them: each shows what it is
 * given (a title, a device, the gateway's sessions and messages, a list) with the ways out its
 * callbacks give.
 */
package app.core;

import com.torderel.app.R;

import java.util.List;

public final class LambdaScreens {
    private LambdaScreens() {
    }

    private static void action(Composer c, int labelRes, String tag, Supplier2 onClick) {
        if (onClick != null) {
            ScreenKit.button(c, ScreenKit.OUTLINED, ScreenKit.string(c, labelRes), true, tag, onClick);
        }
    }

    /** The compute session's controls: the given title, then retry and close. */
    public static void RenderSessionControls(SessionController controller, String text, Supplier2 onRetry, Supplier2 onClose,
            Composer composer, int changed) {
        ScreenKit.column(composer, ScreenKit.tag("compute.session.controls"), 8.0f, () -> {
            ScreenKit.text(composer, text, ScreenKit.TITLE);
            ScreenKit.row(composer, null, 8.0f, () -> {
                action(composer, R.string.compute_retry, "compute.session.retry", onRetry);
                action(composer, R.string.compute_action_close, "compute.session.close", onClose);
            });
        });
    }

    /** A desktop's card: its name and platform, and the way to open it. */
    public static void RenderDeviceInfo(DeviceInfo device, Transform onSelect, Supplier2 onOpen, Transform onRename,
            Composer composer, int changed) {
        ScreenKit.column(composer, ScreenKit.tag("desktop.info"), 4.0f, () -> {
            ScreenKit.text(composer, device.name, ScreenKit.TITLE);
            if (device.platform != null) {
                ScreenKit.text(composer, device.platform, ScreenKit.CAPTION);
            }
            action(composer, R.string.assistant_desktop_open, "desktop.info.open", onOpen);
        });
    }

    /** The gateway's sessions, the active one marked. */
    public static void RenderSessionSidebar(GatewayState gateway, Object sidebar, Composer composer, int changed) {
        ScreenKit.column(composer, ScreenKit.tag("gateway.sessions"), 4.0f, () -> {
            ScreenKit.text(composer, ScreenKit.string(composer, R.string.gateway_sessions_heading), ScreenKit.LABEL);
            List sessions = gateway.sessions;
            if (sessions != null) {
                for (Object session : sessions) {
                    String id = String.valueOf(session);
                    ScreenKit.text(composer, id.equals(gateway.sessionId) ? "• " + id : id, ScreenKit.BODY);
                }
            }
        });
    }

    /** The active session: its messages, then the way to start a new one. */
    public static void RenderSessionBody(GatewayState gateway, Object panel, Supplier2 onNewSession, Composer composer, int changed) {
        ScreenKit.column(composer, ScreenKit.tag("gateway.session"), 4.0f, () -> {
            List messages = gateway.messages;
            if (messages != null) {
                for (Object message : messages) {
                    ScreenKit.text(composer, String.valueOf(message), ScreenKit.BODY);
                }
            }
            action(composer, R.string.gateway_new_session, "gateway.session.new", onNewSession);
        });
    }

    /**
     * The teams hub's panel (CollabHubScreen's search bar trails it): where the gateway stands, then
     * the hub's actions as it hands them: the drawer's menu (only on a narrow screen), edit and
     * refresh.
     */
    public static void RenderTeamPanel(GatewayState gateway, Supplier2 onMenu, Supplier2 onEdit, Supplier2 onRefresh,
            Composer composer, int changed) {
        ScreenKit.column(composer, ScreenKit.tag("gateway.panel"), 8.0f, () -> {
            ScreenKit.text(composer, ScreenKit.string(composer, R.string.gateway_title), ScreenKit.TITLE);
            if (gateway.host != null) {
                ScreenKit.text(composer, gateway.host, ScreenKit.CAPTION);
            }
            ScreenKit.row(composer, null, 8.0f, () -> {
                if (onMenu != null) {
                    ScreenKit.button(composer, ScreenKit.PLAIN, ScreenKit.string(composer, R.string.drawer_open), true, "drawer.open", onMenu);
                }
                action(composer, R.string.action_edit, "collab.edit", onEdit);
                action(composer, R.string.action_refresh, "collab.refresh", onRefresh);
            });
        });
    }

    /** A column laid out with the given modifier whose taps run the action. */
    public static void RenderColumnLayout(Supplier2 onClick, Modifier2 modifier, ColumnConfig config, ItemConfig item,
            Composer composer, int changed) {
        Modifier2 base = modifier == null ? Modifier2.COMPANION : modifier;
        ScreenKit.column(composer, androidx.compose.foundation.a.d(base, true, null, null, onClick, 14), 0.0f, () -> {
        });
    }

    /** A team's list: its title and subtitle, its people, and the ways to act on it and refresh it. */
    public static void teamList(String title, String subtitle, List entries, Supplier2 onItem, Supplier2 onRefresh,
            Composer composer, int changed) {
        ScreenKit.column(composer, ScreenKit.tag("team.list"), 4.0f, () -> {
            ScreenKit.text(composer, title, ScreenKit.TITLE);
            if (subtitle != null) {
                ScreenKit.text(composer, subtitle, ScreenKit.CAPTION);
            }
            for (Object entry : entries) {
                ScreenKit.text(composer, String.valueOf(entry), ScreenKit.BODY);
            }
            ScreenKit.row(composer, null, 8.0f, () -> {
                action(composer, R.string.action_open, "team.list.open", onItem);
                action(composer, R.string.action_refresh, "team.list.refresh", onRefresh);
            });
        });
    }
}
