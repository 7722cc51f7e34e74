/*
 * The drawer's menu (AppContent's screen host puts it in the drawer sheet): a scrolling column
 * with the desktop manager's hosts, their workspaces and active tasks (ScreenContent3's host
 * picker), then the modules overview with the team's groups, the recent chats and the knowledge
 * row (ScreenContent3's overview). Picking a host or workspace makes it the shell's target and
 * goes home; a task opens its conversation; a module opens its route.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class MenuContent implements Function2 {
    public final SyncManager app;
    public final CommandManager controller;
    // The current route, the chat session's state (SyncManager.blur) and the drawer opener, as the
    // host hands them; the menu's rows do not read them.
    public final String route;
    public final MutableState blur;
    public final Transform onBackStack;
    public final Supplier2 openDrawer;
    public final Transform onPopBackStack;
    public final MutableState shellState;

    public MenuContent(SyncManager app, CommandManager controller, String route, MutableState blur, Transform onBackStack,
            Supplier2 openDrawer, Transform onPopBackStack, MutableState shellState) {
        this.app = app;
        this.controller = controller;
        this.route = route;
        this.blur = blur;
        this.onBackStack = onBackStack;
        this.openDrawer = openDrawer;
        this.onPopBackStack = onPopBackStack;
        this.shellState = shellState;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        ThemeColors colors = (ThemeColors) composer.consume(AppTheme2.colors);
        UnifiedShellState shell = (UnifiedShellState) shellState.getValue();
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
        boolean handlersChanged = composer.changed(onBackStack) | composer.changed(onPopBackStack);
        Object handlers = composer.rememberedValue();
        if (handlersChanged || handlers == Composer.EMPTY) {
            handlers = new Object[]{new MenuAction(0, this), new MenuAction(1, this), new MenuAction(2, this)};
            composer.updateRememberedValue(handlers);
        }
        Object[] actions = (Object[]) handlers;
        ContentFunction hosts = new ScreenContent3(desktops.devices, colors, shell.activeTarget, actions[0], actions[1], 0);
        ContentFunction modules = new ScreenContent3(view, chats, colors, shell, (Transform) actions[2]);
        Modifier column = Scrolling.verticalScroll(androidx.compose.foundation.layout.d.c(Modifier.EMPTY, 1.0F),
            Scrolling.rememberScrollState(composer), true);
        Layouts.layout(composer, column,
            ColumnLayout.columnMeasurePolicy(new SpacedArrangement(8.0F, new ArrangementAlignment(1, (byte) 0)), Alignment.horizontalStart, composer, 6),
            new Function2() {
                @Override
                public Object invoke(Object c, Object ch) {
                    hosts.invoke(DefaultHolder.INSTANCE, c, 0);
                    modules.invoke(DefaultHolder.INSTANCE, c, 0);
                    return UnitValue.INSTANCE;
                }
            });
        return UnitValue.INSTANCE;
    }

    /*
     * The menu's choices: 0 a host or workspace (host, workspace or null), 1 a host's task (host,
     * task), 2 a module (its route).
     */
    static final class MenuAction implements Handler2, Transform {
        private final int kind;
        private final MenuContent menu;

        MenuAction(int kind, MenuContent menu) {
            this.kind = kind;
            this.menu = menu;
        }

        @Override
        public Object invoke(Object host, Object item) {
            DeviceInfo device = (DeviceInfo) host;
            if (kind == 0) {
                menu.app.devSession.selectTarget(new SameAccountHost(device.id, item == null ? null : ((Entry) item).id));
                menu.onBackStack.transform(new Navigation("home", null, null));
            } else {
                menu.onPopBackStack.transform(new Navigation("conversation", device.id, ((RemoteTask) item).id));
            }
            return UnitValue.INSTANCE;
        }

        @Override
        public Object transform(Object route) {
            return menu.onBackStack.transform(new Navigation((String) route, null, null));
        }
    }
}
