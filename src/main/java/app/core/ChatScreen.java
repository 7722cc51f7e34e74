/*
 * The drawer's menu as ChatStreamParser's composable body (mode 1, AppContent's menu content)
 * renders it: a scrolling column with the desktop manager's hosts, their workspaces and active
 * tasks (ScreenContent3's host picker), then the modules overview with the team's groups, the
 * recent chats and the knowledge row (ScreenContent3's overview), then the assistant's chats: new
 * chat (onNewChat) and a row for each of the account's threads, which opens it (onOpenChat, the
 * body's onStateAction). Picking a host or workspace runs onSelectHost, a task onOpenTask, a module
 * onOpenRoute; the other callbacks the body hands in belong to entries the menu's rows do not show.
 */
package app.core;

import com.torderel.app.R;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ChatScreen {
    private ChatScreen() {
    }

    public static void Render(SyncManager app, CommandManager controller, String route, UnifiedShellState shell,
            Supplier2 onNewChat, Function2 onSelectHost, Transform onOpenRoute, Function2 onOpenTask,
            Transform onOpenChat, Transform onSyncAction, Supplier2 onFirst, Supplier2 onSecond,
            Modifier modifier, Composer composer, int changed) {
        ThemeColors colors = (ThemeColors) composer.consume(AppTheme2.colors);
        DesktopsState desktops = (DesktopsState) ComposeUi.collect(controller.uiState, composer).getValue();
        LogBuffer logs = (LogBuffer) ComposeUi.collect(app.logs, composer).getValue();
        ChatUiState chats = null;
        if (logs == null) {
            composer.startReplaceGroup(-1180021342);
        } else {
            composer.startReplaceGroup(-1180021341);
            chats = (ChatUiState) ComposeUi.collect(logs.getState(), composer).getValue();
        }
        composer.endReplaceGroup();
        ApiClient api = (ApiClient) ComposeUi.collect(app.api, composer).getValue();
        ViewState view = null;
        if (api == null) {
            composer.startReplaceGroup(-1180021340);
        } else {
            composer.startReplaceGroup(-1180021339);
            view = (ViewState) ComposeUi.collect(api.view, composer).getValue();
        }
        composer.endReplaceGroup();
        ChatSession session = (ChatSession) ComposeUi.collect(app.chatSessions, composer).getValue();
        ChatMessage chat = null;
        if (session == null) {
            composer.startReplaceGroup(-1180021338);
        } else {
            composer.startReplaceGroup(-1180021337);
            chat = (ChatMessage) ComposeUi.collect(session.state, composer).getValue();
        }
        composer.endReplaceGroup();
        List threads = chat == null ? List.of() : chat.draft.threads;
        ContentFunction hosts = new ScreenContent3(desktops.devices, colors, shell.activeTarget, onSelectHost, onOpenTask, 0);
        ContentFunction modules = new ScreenContent3(view, chats, colors, shell, onOpenRoute);
        Modifier column = Scrolling.verticalScroll(androidx.compose.foundation.layout.d.c(modifier == null ? Modifier.EMPTY : modifier, 1.0F),
            Scrolling.rememberScrollState(composer), true);
        Layouts.layout(composer, column,
            ColumnLayout.columnMeasurePolicy(new SpacedArrangement(8.0F, new ArrangementAlignment(1, (byte) 0)), Alignment.horizontalStart, composer, 6),
            new Function2() {
                @Override
                public Object invoke(Object c, Object ch) {
                    hosts.invoke(DefaultHolder.INSTANCE, c, 0);
                    modules.invoke(DefaultHolder.INSTANCE, c, 0);
                    chats((Composer) c, threads, onNewChat, onOpenChat);
                    return UnitValue.INSTANCE;
                }
            });
    }

    private static void chats(Composer c, List threads, Supplier2 onNewChat, Transform onOpenChat) {
        ScreenKit.button(c, ScreenKit.PLAIN, ScreenKit.string(c, R.string.ai_new), true, "drawer.chat.new", onNewChat);
        for (Object item : threads) {
            ChatThread thread = (ChatThread) item;
            String title = thread.title != null ? thread.title : ScreenKit.string(c, R.string.conversation_untitled);
            ScreenKit.keyed(c, thread.id, () -> ScreenKit.button(c, ScreenKit.PLAIN, title, true, "drawer.chat." + thread.id,
                () -> onOpenChat.transform(thread.id)));
        }
    }
}
