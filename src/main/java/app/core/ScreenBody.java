/*
 * The screen host's body beside the drawer (AppContent.screenHost): the current route of the back
 * stack, shown through ComposableSection in a group of its own (keyed by the route and the stack's
 * depth), over the theme's background. The host's states and callbacks reach the route's screen
 * under the names RouteContent reads them by: the collab client, friends and logs states, the chat
 * session and cloud compute controller, the language tag, the back action and the two navigations.
 */
package app.core;

import androidx.compose.foundation.BackgroundElement;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class ScreenBody implements Function2 {
    private final boolean wideScreen;
    private final DefaultIcon finalPath;
    private final boolean logsActive;
    private final SyncManager app;
    private final Supplier2 openDrawer;
    private final Supplier2 editAction;
    private final Supplier2 searchAction;
    private final Transform onPopBackStack;
    private final MutableState chatSessionState;
    private final Transform onBackStack;
    private final Supplier2 navigateBack;
    private final SearchStore searchStore;
    private final ViewState viewState;
    private final CommandManager controller;
    private final MutableState apiState;
    private final MutableState browserState;
    private final MutableState languageState;
    private final MutableState friendsState;
    private final MutableState logsState;
    private final ThemeColors themeColors;

    // The host's message state, the animation flag and the keyboard are taken as the host hands
    // them; the route switch is not animated and leaves the keyboard as it is.
    public ScreenBody(HostState hostState, boolean wideScreen, DefaultIcon finalPath, boolean animationsDisabled, KeyboardController keyboard,
            boolean logsActive, SyncManager app, Supplier2 openDrawer, Supplier2 editAction, Supplier2 searchAction, Transform onPopBackStack,
            MutableState chatSessionState, Transform onBackStack, Supplier2 navigateBack, SearchStore searchStore, ViewState viewState,
            CommandManager controller, MutableState apiState, MutableState browserState, MutableState languageState, MutableState friendsState,
            MutableState logsState, ThemeColors themeColors) {
        this.wideScreen = wideScreen;
        this.finalPath = finalPath;
        this.logsActive = logsActive;
        this.app = app;
        this.openDrawer = openDrawer;
        this.editAction = editAction;
        this.searchAction = searchAction;
        this.onPopBackStack = onPopBackStack;
        this.chatSessionState = chatSessionState;
        this.onBackStack = onBackStack;
        this.navigateBack = navigateBack;
        this.searchStore = searchStore;
        this.viewState = viewState;
        this.controller = controller;
        this.apiState = apiState;
        this.browserState = browserState;
        this.languageState = languageState;
        this.friendsState = friendsState;
        this.logsState = logsState;
        this.themeColors = themeColors;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        String route = (String) CollectionUtils.last(finalPath);
        ComposableSection section = new ComposableSection(finalPath, ComposeHost.remember(composer), wideScreen, logsActive, app,
            supplier(openDrawer), supplier(editAction), supplier(searchAction), navigation(onPopBackStack), (ValueState) chatSessionState,
            navigation(onBackStack), supplier(navigateBack), searchStore, viewState, controller, apiState, (ValueState) browserState,
            (ValueState) languageState, friendsState, logsState);
        z72 background = EmptyModifier.INSTANCE.then(new FillElement(true, true, 1.0F))
            .then(new BackgroundElement(themeColors.background, ShapeSource.RECTANGLE));
        AnimatedContents.animatedContent(new Pair(route, finalPath.size()), background, section, composer);
        return UnitValue.INSTANCE;
    }

    // The screens take their callbacks under the shrunk function names; null stays null.
    private static db1 supplier(Supplier2 action) {
        return action == null ? null : (db1) action::invoke;
    }

    private static ob1 navigation(Transform navigate) {
        return (ob1) navigate::transform;
    }
}
