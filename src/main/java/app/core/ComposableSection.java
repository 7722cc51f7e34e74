/*
 * Composable content lambda for one route pair. It keeps a remembered ActionDispatcher in step
 * with the host, the route and the navigation controller, and registers it as that route's
 * callback. It then asks the controller to show the route with a RouteContent built from the
 * captured values. The constructor only copies its twenty arguments into fields, and invoke reads
 * them on each composition. The composer can skip the whole body when the change flags show
 * nothing relevant changed.
 */
package app.core;

import kotlin.Pair;
import kotlin.jvm.functions.Function4;

public final class ComposableSection implements Function4 {
    /**
     * invoke uses host and navController directly and passes every other field, plus host, into
     * RouteContent.
     */
    public final DefaultIcon $host;
    public final ComposeHost $navController;
    public final boolean $isRootScreen;
    public final boolean $isFullscreen;
    public final SyncManager $showBottomNav;
    public final db1 $backLabel;
    public final db1 $actionLabel;
    public final db1 $appBarAlpha;
    public final ob1 $onAction;
    public final ValueState $actionIcon;
    public final ob1 $title;
    public final db1 $subtitle;
    public final SearchStore $navSettings;
    public final ViewState $bottomNavContent;
    public final CommandManager $currentRoute;
    public final MutableState $navEntryProgress;
    public final ValueState $onBack;
    public final ValueState $navigationSlot;
    public final MutableState $actionSlot;
    public final MutableState $fabSlot;

    public ComposableSection(DefaultIcon host, ComposeHost navController, boolean isRootScreen, boolean isFullscreen, SyncManager showBottomNav, db1 backLabel, db1 actionLabel, db1 appBarAlpha, ob1 onAction, ValueState actionIcon, ob1 title, db1 subtitle, SearchStore navSettings, ViewState bottomNavContent, CommandManager currentRoute, MutableState navEntryProgress, ValueState onBack, ValueState navigationSlot, MutableState actionSlot, MutableState fabSlot) {
        this.$host = host;
        this.$navController = navController;
        this.$isRootScreen = isRootScreen;
        this.$isFullscreen = isFullscreen;
        this.$showBottomNav = showBottomNav;
        this.$backLabel = backLabel;
        this.$actionLabel = actionLabel;
        this.$appBarAlpha = appBarAlpha;
        this.$onAction = onAction;
        this.$actionIcon = actionIcon;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$navSettings = navSettings;
        this.$bottomNavContent = bottomNavContent;
        this.$currentRoute = currentRoute;
        this.$navEntryProgress = navEntryProgress;
        this.$onBack = onBack;
        this.$navigationSlot = navigationSlot;
        this.$actionSlot = actionSlot;
        this.$fabSlot = fabSlot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LayoutScope scope = (LayoutScope)obj;
        Pair pair = (Pair)obj2;
        Composer composer = (Composer)obj3;
        int intValue = ((Integer)obj4).intValue();
        // getClass on scope and pair throws NullPointerException for a null argument before any
        // composer work starts.
        scope.getClass();
        pair.getClass();
        // When the caller left the pair's change bits (0x30) unset, they are filled from
        // composer.changed: 32 if the pair changed, 16 if not.
        if ((intValue & 0x30) == 0) {
            intValue |= composer.changed(pair) ? 32 : 16;
        }
        int i = intValue & 1;
        // Execution may be skipped only when the bits under mask 145 are exactly 144. For example,
        // flags 0x90 give false here, while 0x91 or 0xA0 give true.
        if (composer.shouldExecute(i, (intValue & 145) != 144)) {
            String route = (String)pair.getFirst();
            // The non-short-circuit | makes all three changed calls run on every pass, so host,
            // route and navController are each checked each time.
            boolean changed = composer.changed(this.$host) | composer.changed(route) | composer.changedInstance(this.$navController);
            Object remembered = composer.rememberedValue();
            // A remembered value equal to the ValueHolder.DEFAULT_ON sentinel also triggers
            // creation, alongside any change.
            if (changed || remembered == ValueHolder.DEFAULT_ON) {
                remembered = new ActionDispatcher(3, this.$host, this.$navController, route);
                composer.updateRememberedValue(remembered);
            }
            // The stored dispatcher, whether new or reused, is registered for this route through
            // AppSupport.rememberCallback.
            AppSupport.rememberCallback(route, (Transform)remembered, composer);
            // The route content is wrapped by lambdaInstance under a fixed key and shown through
            // navController, with 48 passed as the change flags.
            this.$navController.show(route, Assertions2.lambdaInstance(1554220878, new RouteContent(route, this.$isRootScreen, this.$isFullscreen, this.$showBottomNav, this.$backLabel, this.$actionLabel, this.$appBarAlpha, this.$onAction, this.$actionIcon, this.$title, this.$subtitle, this.$navSettings, this.$bottomNavContent, this.$currentRoute, this.$host, this.$navEntryProgress, this.$onBack, this.$navigationSlot, this.$actionSlot, this.$fabSlot), composer), composer, 48);
        } else {
            // On the skip path no dispatcher or content is touched; Unit is returned either way.
            composer.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }
}
