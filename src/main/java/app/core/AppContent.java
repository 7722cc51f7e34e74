/*
 * Two composable entry points set up the app's root UI. provideLocale reads the language
 * preference, builds a context and configuration with that locale, provides them as composition
 * locals along with resources, layout direction and any feed or navigator found, and then composes
 * RootContent inside them. screenHost keeps the saved back stack, drawer, back handlers, dialog,
 * notifier and effects for the current screen, and lays out the menu and body in a permanent or a
 * modal drawer. Both keep state only in the composer's remembered slots, so the order of remember
 * reads must stay the same on every pass.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.Result.Failure;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public abstract class AppContent {

   /**
    * Saver handed to rememberSaved in screenHost to persist the back stack, built once when the
    * class loads.
    */
   public static final StateSaver defaultLocals = ComposeHelper.saver(
      new CornerSize(0, (byte) 0), new ActionMapper(16));

   /**
    * Composes the root content with locals that follow the chosen language, and re-registers
    * itself for restart with the same app and flags.
    */
   public static final void provideLocale(final SyncManager app, Composer composer, final int i2) {
      composer.startRestartGroup(-1267458015);
      // Bit 4 marks that app changed and bit 2 that it did not, merged with the caller's flags;
      // for example, with i2 = 0 and an unchanged app, p = 2, (p & 3) == 2, and shouldExecute gets
      // false as its second argument.
      int p = (composer.changedInstance(app) ? 4 : 2) | i2;
      if (composer.shouldExecute(p & 1, (p & 3) != 2)) {
         MutableState currentUserState = ComposeUi.collect(app.users.current, composer);
         MutableState companionState = ComposeUi.collect(app.companion, composer);
         MutableState appVersionState = ComposeUi.collect((StateFlow) app.devSession.state.flow, composer);
         ValueState languageState = ComposeUi.collect(app.preferences.language, composer);
         Context baseContext = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
         Configuration currentConfig = (Configuration) composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration);
         Feed currentFeed = FeedLocals.current(composer);
         Navigator currentNavigator = NavigatorLocals.current(composer);
         String languageTag = (String) languageState.getValue();
         // The localized context is rebuilt only when the base context, the configuration or the
         // language tag changes, or on the first pass, when the slot still holds the empty marker.
         boolean p2 = composer.changed(baseContext) | composer.changed(currentConfig) | composer.changed(languageTag);
         Object next = composer.rememberedValue();
         EmptyMarker empty = ComposerDefaults.empty;
         if (p2 || next == empty) {
            // The configuration is copied so that setting the locale does not change the
            // configuration object that was consumed from LocalConfiguration.
            Configuration newConfig = new Configuration(currentConfig);
            newConfig.setLocale(Locale.forLanguageTag((String) languageState.getValue()));
            next = baseContext.createConfigurationContext(newConfig);
            composer.updateRememberedValue(next);
         }
         Context localContext = (Context) next;
         LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(LifecycleLocals.local);
         // (p & 14) == 4 means the caller's flags already report app as changed, so the instance
         // check is skipped; the callback is rebuilt when app or the lifecycle owner changes.
         boolean p3 = (((p & 14) == 4) || composer.changedInstance(app)) | composer.changedInstance(lifecycleOwner);
         Object next2 = composer.rememberedValue();
         if (p3 || next2 == empty) {
            next2 = new BiCallback(5, lifecycleOwner, app);
            composer.updateRememberedValue(next2);
         }
         AppSupport.disposableEffect(lifecycleOwner, app, (Transform) next2, composer);
         ChangeSet provided = Equality.newList();
         // Configuration and resources are read from the localized context, so the provided values
         // carry the selected locale rather than the original one.
         Configuration localConf = localContext.getResources().getConfiguration();
         provided.add(AndroidCompositionLocals_androidKt.LocalConfiguration.provides(localConf));
         provided.add(AndroidCompositionLocals_androidKt.LocalContext.provides(localContext));
         Resources resources = localContext.getResources();
         provided.add(AndroidCompositionLocals_androidKt.LocalResources.provides(resources));
         List languages = LocaleUtils.languages;
         // If normalization gives null, or the tag is not in byTag, language stays null and the
         // layout falls back to Ltr.
         String normalizedTag = LocaleUtils.normalizeLanguageTag((String) languageState.getValue());
         LanguageOption language;
         if (normalizedTag != null) {
            language = (LanguageOption) LocaleUtils.languagesByCode.get(normalizedTag);
         } else {
            language = null;
         }
         // right-to-left languages flip the layout direction
         provided.add(UiLocals.layoutDirection.provides(language != null && language.rtl ? LayoutDirection.Rtl : LayoutDirection.Ltr));
         // The feed and navigator are added only when found, so a null value is never provided.
         if (currentFeed != null) {
            provided.add(FeedLocals.local.provides(currentFeed));
         }
         if (currentNavigator != null) {
            provided.add(NavigatorLocals.local.provides(currentNavigator));
         }
         // The collected locals are turned into an array and a copy is passed as the varargs for
         // provide, with RootContent as the content composed beneath them.
         ProvidedLocal[] values = (ProvidedLocal[]) Equality.build(provided).toArray(new ProvidedLocal[0]);
         Equality.provide(Arrays.copyOf(values, values.length), Cleanup.composableLambda(
            -1966451487, new RootContent(app, companionState, currentUserState, appVersionState, 0), composer),
            composer, 48);
      } else {
         composer.skipToGroupEnd();
      }
      // When a restart scope is returned, LocaleRestart recomposes this function with the same app
      // and original flags.
      RecomposeScope r = composer.endRestartGroup();
      if (r != null) {
         r.restart = new LocaleRestart(app, i2);
      }
   }

   /**
    * Hosts the current screen: it holds the back stack and drawer, routes back presses, runs
    * effects that react to shell, inbox, logs and device state, and lays out the menu and body.
    */
   public static final void screenHost(SyncManager app, CommandManager controller, Composer composer, int i2) {
      composer.startRestartGroup(1782949767);
      // App sets bit 4 or 2 and controller sets bit 32 or 16; for example, with both unchanged and
      // i2 = 0, p = 18, so (p & 19) == 18 and shouldExecute gets false as its second argument.
      int p = i2 | (composer.changedInstance(app) ? 4 : 2) | (composer.changedInstance(controller) ? 32 : 16);
      if (composer.shouldExecute(p & 1, (p & 19) != 18)) {
         // No inputs are passed, so the saved back stack is never reset by a key change;
         // InitialStack supplies it only when nothing is restored.
         Object[] inputs = new Object[0];
         Object next = composer.rememberedValue();
         EmptyMarker empty = ComposerDefaults.empty;
         if (next == empty) {
            next = new InitialStack(1);
            composer.updateRememberedValue(next);
         }
         Supplier2 initialStack = (Supplier2) next;
         DefaultIcon finalPath = (DefaultIcon) SaveableSupport.rememberSaved(inputs, AppContent.defaultLocals, initialStack, composer, 384);
         KeyboardController keyboard = ScreenEffects.keyboardController(composer);
         DrawerState drawerState = DrawerLayouts.rememberDrawerState(composer);
         Object next2 = composer.rememberedValue();
         if (next2 == empty) {
            // The scope is remembered once with no keys, so the drawer callbacks below keep the
            // same scope for the whole lifetime of this host.
            next2 = AppSupport.rememberScope(composer);
            composer.updateRememberedValue(next2);
         }
         CoroutineScope viewModelEmpty = (CoroutineScope) next2;
         // screens at least 600dp wide keep the drawer permanently open
         boolean wideScreen = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration)).screenWidthDp >= 600;
         LocalProvider screenLocal = SlotFlow2.local;
         Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
         // The animator scale is re-read only when the context changes, not on every
         // recomposition.
         boolean contextChanged = composer.changed(context);
         Object next3 = composer.rememberedValue();
         if (contextChanged || next3 == empty) {
            // animations count as disabled when the system animator scale is zero
            Object result;
            try {
               // A missing setting defaults to 1.0, which counts as animations enabled; only an
               // exact 0 disables them.
               result = Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F) == 0.0F;
            } catch (Throwable e) {
               result = new Failure(e);
            }
            Boolean fallback = Boolean.FALSE;
            next3 = (Boolean) (result instanceof Failure ? fallback : result);
            composer.updateRememberedValue(next3);
         }
         boolean animationsDisabled = (Boolean) next3;
         Object next4 = composer.rememberedValue();
         if (next4 == empty) {
            // HostState is created once and kept across recompositions of this host.
            next4 = new HostState();
            composer.updateRememberedValue(next4);
         }
         HostState hostState = (HostState) next4;
         ThemeColors themeColors = (ThemeColors) composer.consume(AppTheme2.colors);
         boolean pathChanged = composer.changed(finalPath);
         Object next5 = composer.rememberedValue();
         // These three callbacks are rebuilt whenever the back stack instance changes, so none of
         // them keeps a reference to an old stack.
         if (pathChanged || next5 == empty) {
            next5 = new HistoryUpdater(finalPath, 0);
            composer.updateRememberedValue(next5);
         }
         Transform onPopBackStack = (Transform) next5;
         boolean pathChanged2 = composer.changed(finalPath);
         Object next6 = composer.rememberedValue();
         if (pathChanged2 || next6 == empty) {
            next6 = new HistoryUpdater(finalPath, 1);
            composer.updateRememberedValue(next6);
         }
         Transform onBackStack = (Transform) next6;
         boolean pathChanged3 = composer.changed(finalPath);
         Object next7 = composer.rememberedValue();
         if (pathChanged3 || next7 == empty) {
            next7 = new Tracer(8, finalPath);
            composer.updateRememberedValue(next7);
         }
         Supplier2 navigateBack = (Supplier2) next7;
         // The drawer callbacks capture wideScreen, the scope and the drawer state, so they are
         // rebuilt when any of the three changes.
         boolean drawerChanged = composer.changedBoolean(wideScreen) | composer.changedInstance(viewModelEmpty) | composer.changed(drawerState);
         Object next8 = composer.rememberedValue();
         if (drawerChanged || next8 == empty) {
            next8 = new LaunchWhenEnabled(wideScreen, viewModelEmpty, drawerState, 0);
            composer.updateRememberedValue(next8);
         }
         Supplier2 closeDrawer = (Supplier2) next8;
         boolean drawerChanged2 = composer.changedBoolean(wideScreen) | composer.changedInstance(viewModelEmpty) | composer.changed(drawerState);
         Object next9 = composer.rememberedValue();
         if (drawerChanged2 || next9 == empty) {
            next9 = new LaunchWhenEnabled(wideScreen, viewModelEmpty, drawerState, 1);
            composer.updateRememberedValue(next9);
         }
         Supplier2 openDrawer = (Supplier2) next9;
         // This handler is active only on a narrow screen with the drawer open; for example, on a
         // narrow screen with the drawer open and 3 entries, closeEnabled is true and backEnabled
         // is false.
         boolean closeEnabled = !wideScreen && drawerState.isOpen();
         boolean scopeChanged = composer.changedInstance(viewModelEmpty) | composer.changed(drawerState);
         Object next10 = composer.rememberedValue();
         if (scopeChanged || next10 == empty) {
            next10 = new TaskDispatcher2(9, viewModelEmpty, drawerState);
            composer.updateRememberedValue(next10);
         }
         Cleanup.backHandler(closeEnabled, (Supplier2) next10, composer, 0, 0);
         // Back navigation needs at least two entries and, on narrow screens, a closed drawer, so
         // it and the drawer-closing handler are never enabled at the same time.
         boolean backEnabled = finalPath.size() > 1 && (wideScreen || !drawerState.isOpen());
         boolean backChanged = composer.changed(navigateBack);
         Object next11 = composer.rememberedValue();
         if (backChanged || next11 == empty) {
            next11 = new BackAction(navigateBack, 0);
            composer.updateRememberedValue(next11);
         }
         Cleanup.backHandler(backEnabled, (Supplier2) next11, composer, 0, 0);
         String lastEntry = (String) CollectionUtils.last(finalPath);
         List parts = EncodingUtil.split(lastEntry, new String[]{"\u001f"});
         String route = (String) parts.get(0);
         ComposerUtil.track(route, (String) (1 < parts.size() ? parts.get(1) : ""), (String) (2 < parts.size() ? parts.get(2) : ""));
         StateFlow friendsFlow = app.friends;
         DevSession devSession = app.devSession;
         MutableState friendsState = ComposeUi.collect(friendsFlow, composer);
         MutableState logsState = ComposeUi.collect(app.logs, composer);
         MutableState apiState = ComposeUi.collect(app.api, composer);
         MutableState gpsState = ComposeUi.collect(app.gps, composer);
         MutableState blurPreference = ComposeUi.collect(app.blur, composer);
         MutableState languageState = ComposeUi.collect(app.preferences.language, composer);
         MutableState shellState = ComposeUi.collect(devSession.stateFlow, composer);
         // The shell effect is keyed on pendingNavigation, so it restarts each time that value
         // changes.
         Boolean pendingNavigation = ((UnifiedShellState) shellState.getValue()).requestedHome;
         boolean shellChanged = composer.changed(shellState) | composer.changed(onBackStack);
         int appBits = p & 14;
         // appBits reuses the caller's flags for app: when they equal 4, the change is already
         // known and changedInstance is not asked.
         boolean shellEffectChanged = shellChanged | (appBits == 4 || composer.changedInstance(app));
         Object next12 = composer.rememberedValue();
         if (shellEffectChanged || next12 == empty) {
            next12 = new ShellEffect(onBackStack, app, shellState, null, 1);
            composer.updateRememberedValue(next12);
         }
         AppSupport.launchedEffect(pendingNavigation, composer, (Function2) next12);
         MutableState cacheState = ComposeUi.collect(app.cache, composer);
         ValueState inboxState = ComposeUi.collect(app.inbox, composer);
         InboxHolder inboxHolder = app.inboxHolder;
         StateFlow pendingFlow;
         // The pending flow exists only when inboxHolder is non-null, and each branch opens its
         // own replace group so the slot layout stays consistent when the holder appears or goes
         // away.
         if (inboxHolder != null) {
            pendingFlow = inboxHolder.pending;
         } else {
            pendingFlow = null;
         }
         ValueState pendingState = null;
         if (pendingFlow == null) {
            composer.startReplaceGroup(-1635427);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-277147420);
            pendingState = ComposeUi.collect(pendingFlow, composer);
            composer.endGroup(false);
         }
         PendingItem pending;
         if (pendingState != null) {
            pending = (PendingItem) pendingState.getValue();
         } else {
            pending = null;
         }
         // The dialog's visibility is recreated as false whenever the inbox repository instance
         // changes.
         boolean inboxChanged = composer.changed((InboxRepository) inboxState.getValue());
         Object next13 = composer.rememberedValue();
         if (inboxChanged || next13 == empty) {
            next13 = ChatUtils.stateOf(Boolean.FALSE);
            composer.updateRememberedValue(next13);
         }
         MutableState dialogVisible = (MutableState) next13;
         // The selected text is reset to null whenever the cache instance changes.
         boolean cacheChanged = composer.changed((CacheKeeper) cacheState.getValue());
         Object next14 = composer.rememberedValue();
         if (cacheChanged || next14 == empty) {
            next14 = ChatUtils.stateOf(null);
            composer.updateRememberedValue(next14);
         }
         MutableState selectedText = (MutableState) next14;
         CacheKeeper cacheValue = (CacheKeeper) cacheState.getValue();
         // The inbox effect captures many states and callbacks, so it is rebuilt when any of them
         // changes; the effect itself restarts only when pending or the cache value changes.
         boolean inboxEffectChanged = composer.changedInstance(pending) | composer.changed(cacheState) | composer.changedInstance(inboxHolder)
            | composer.changed(closeDrawer) | composer.changed(dialogVisible) | composer.changed(logsState)
            | (appBits == 4 || composer.changedInstance(app)) | composer.changed(onBackStack) | composer.changed(selectedText);
         Object next15 = composer.rememberedValue();
         if (inboxEffectChanged || next15 == empty) {
            next15 = new InboxEffect(pending, inboxHolder, closeDrawer, app, onBackStack, cacheState, dialogVisible, logsState, selectedText, null);
            composer.updateRememberedValue(next15);
         }
         AppSupport.launchedEffectPair(pending, cacheValue, (Function2) next15, composer);
         ValueState settingsState = ComposeUi.collect((StateFlow) devSession.state.flow, composer);
         // The inbox dialog is composed only while dialogVisible is true and an inbox exists; each
         // branch has its own group key.
         if ((Boolean) dialogVisible.getValue()) {
            composer.startReplaceGroup(-277118464);
            InboxRepository inbox = (InboxRepository) inboxState.getValue();
            if (inbox == null) {
               composer.startReplaceGroup(-737791);
               composer.endGroup(false);
            } else {
               composer.startReplaceGroup(-737790);
               boolean dialogChanged = composer.changed(dialogVisible);
               Object next16 = composer.rememberedValue();
               if (dialogChanged || next16 == empty) {
                  // The dismiss callback depends only on dialogVisible, so it is rebuilt only when
                  // that state object changes.
                  next16 = new StateSetter(dialogVisible, 26);
                  composer.updateRememberedValue(next16);
               }
               Supplier2 dismissDialog = (Supplier2) next16;
               // appChanged is 1 when the caller flags or an instance check show app changed,
               // which rebuilds the AppAction callback.
               int appChanged = appBits != 4 && !composer.changedInstance(app) ? 0 : 1;
               Object next17 = composer.rememberedValue();
               if (appChanged != 0 || next17 == empty) {
                  next17 = new AppAction(app, 5);
                  composer.updateRememberedValue(next17);
               }
               ChatUtils.RenderInboxDialog(inbox, dismissDialog, (Supplier2) next17, composer, 0);
               composer.endGroup(false);
            }
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-621509);
            composer.endGroup(false);
         }
         CacheKeeper cached = (CacheKeeper) cacheState.getValue();
         if (cached == null) {
            composer.startReplaceGroup(-606165);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-606164);
            // The movable group is keyed on the cache instance, so the notifier's slots stay tied
            // to that instance across recompositions.
            composer.startMovableGroup(-1961441178, cached);
            String text = (String) selectedText.getValue();
            UnifiedShellState settings = (UnifiedShellState) settingsState.getValue();
            // The notifier is told it is enabled only while the voice meeting is both enabled and
            // visible.
            CallPanel.show(cached, text, settings.voiceMeeting.enabled && settings.voiceMeeting.visible, composer, 8);
            composer.endGroup(false);
            composer.endGroup(false);
         }
         FriendsStore friends = (FriendsStore) friendsState.getValue();
         StateFlow peopleFlow;
         if (friends != null) {
            peopleFlow = friends.people;
         } else {
            peopleFlow = null;
         }
         ValueState peopleState;
         if (peopleFlow == null) {
            composer.startReplaceGroup(-465859);
            composer.endGroup(false);
            peopleState = null;
         } else {
            composer.startReplaceGroup(-277109692);
            peopleState = ComposeUi.collect(peopleFlow, composer);
            composer.endGroup(false);
         }
         PeopleState people;
         DeviceInfo2 deviceInfo;
         // deviceInfo is null when there are no friends, no people flow or no current people
         // value.
         if (peopleState != null && (people = (PeopleState) peopleState.getValue()) != null) {
            deviceInfo = people.enrollment;
         } else {
            deviceInfo = null;
         }
         LogBuffer logBuffer = (LogBuffer) logsState.getValue();
         StateFlow activeFlow;
         if (logBuffer != null) {
            activeFlow = logBuffer.activeState;
         } else {
            activeFlow = null;
         }
         ValueState activeState;
         if (activeFlow == null) {
            composer.startReplaceGroup(-381539);
            composer.endGroup(false);
            activeState = null;
         } else {
            composer.startReplaceGroup(-277106972);
            activeState = ComposeUi.collect(activeFlow, composer);
            composer.endGroup(false);
         }
         boolean logsActive;
         // Logs count as active only when an active flow exists and its current value is true.
         if (activeState != null && (Boolean) activeState.getValue()) {
            logsActive = true;
         } else {
            logsActive = false;
         }
         ValueState searchState = ComposeUi.collect(app.search, composer);
         ApiClient activeApi;
         SearchStore searchStore;
         // While logs are active and an API client exists, search comes from that client;
         // otherwise the app-wide search store is used.
         if (logsActive && (activeApi = (ApiClient) apiState.getValue()) != null) {
            searchStore = activeApi.search;
         } else {
            searchStore = (SearchStore) searchState.getValue();
         }
         ApiClient currentApi = (ApiClient) apiState.getValue();
         StateFlow viewFlow;
         if (currentApi != null) {
            viewFlow = currentApi.view;
         } else {
            viewFlow = null;
         }
         ValueState viewStateHolder;
         if (viewFlow == null) {
            composer.startReplaceGroup(-153379);
            composer.endGroup(false);
            viewStateHolder = null;
         } else {
            composer.startReplaceGroup(-277099612);
            viewStateHolder = ComposeUi.collect(viewFlow, composer);
            composer.endGroup(false);
         }
         ViewState viewState = viewStateHolder != null ? (ViewState) viewStateHolder.getValue() : null;
         ApiClient api = (ApiClient) apiState.getValue();
         Boolean logsActiveValue = logsActive;
         // The module callback captures logsActive, route and the API state, so it is rebuilt when
         // any of them changes.
         boolean moduleChanged = composer.changedBoolean(logsActive) | composer.changed(route) | composer.changed(apiState);
         Object next18 = composer.rememberedValue();
         if (moduleChanged || next18 == empty) {
            next18 = new ModuleCallback(logsActive, route, apiState);
            composer.updateRememberedValue(next18);
         }
         ScreenEffects.apiEffect(api, logsActiveValue, route, null, (Transform) next18, composer, 8);
         LogBuffer logs = (LogBuffer) logsState.getValue();
         boolean logsChanged = composer.changed(logsState);
         Object next19 = composer.rememberedValue();
         if (logsChanged || next19 == empty) {
            next19 = new LogCallback(logsState, 10);
            composer.updateRememberedValue(next19);
         }
         ScreenEffects.observe(logs, null, (Transform) next19, composer, 8);
         LogBuffer currentLogs = (LogBuffer) logsState.getValue();
         // The device effect is keyed on the ordinal, with -1 for null, so a change to or from
         // null counts as a change.
         boolean deviceChanged = composer.changedInt(deviceInfo == null ? -1 : deviceInfo.ordinal()) | composer.changed(logsState);
         Object next20 = composer.rememberedValue();
         if (deviceChanged || next20 == empty) {
            next20 = new DeviceEffect(deviceInfo, logsState, null, 3);
            composer.updateRememberedValue(next20);
         }
         AppSupport.launchedEffectPair(deviceInfo, currentLogs, (Function2) next20, composer);
         // Bits 16 to 64 (mask 112) hold the controller flags; a value of 32 means the caller
         // already reported it as changed.
         int controllerChanged = (p & 112) != 32 && !composer.changedInstance(controller) ? 0 : 1;
         int callbackChanged = (appBits != 4 && !composer.changedInstance(app) ? 0 : 1) | controllerChanged;
         Object next21 = composer.rememberedValue();
         if (callbackChanged != 0 || next21 == empty) {
            next21 = new BiCallback(6, controller, app);
            composer.updateRememberedValue(next21);
         }
         Transform toggleShellOpen = (Transform) next21;
         Set commandNames = CommandManager.names;
         // p >> 3 & 14 moves the controller's flag bits into the first-parameter position expected
         // by observe, and the 8 is added on top.
         ScreenEffects.observe(controller, null, toggleShellOpen, composer, p >> 3 & 14 | 8);
         Supplier2 editAction;
         // The edit action exists only when logs are active and the current view is editable;
         // otherwise it is null and the body gets no edit callback.
         if (logsActive && (viewState != null && viewState.editable)) {
            composer.startReplaceGroup(674446);
            boolean editChanged = composer.changed(apiState) | composer.changed(onPopBackStack);
            Object next22 = composer.rememberedValue();
            if (editChanged || next22 == empty) {
               next22 = new EditAction(0, onPopBackStack, apiState);
               composer.updateRememberedValue(next22);
            }
            editAction = (Supplier2) next22;
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(724758);
            composer.endGroup(false);
            editAction = null;
         }
         Supplier2 searchAction;
         // The search action is offered only when a search store was resolved above.
         if (searchStore == null) {
            composer.startReplaceGroup(772622);
            composer.endGroup(false);
            searchAction = null;
         } else {
            composer.startReplaceGroup(772623);
            boolean searchChanged = composer.changed(onPopBackStack);
            Object next23 = composer.rememberedValue();
            if (searchChanged || next23 == empty) {
               next23 = new SearchAction(0, onPopBackStack);
               composer.updateRememberedValue(next23);
            }
            searchAction = (Supplier2) next23;
            composer.endGroup(false);
         }
         // The menu and the body share the same back-stack and drawer callbacks, so navigation
         // from either side acts on the same stack.
         ComposableContent menuContent = Cleanup.composableLambda(-792273868,
            new ChatStreamParser(app, controller, route, blurPreference, onBackStack, closeDrawer, onPopBackStack, shellState), composer);
         ComposableContent bodyContent = Cleanup.composableLambda(904018896,
            new ScreenBody(hostState, wideScreen, finalPath, animationsDisabled, keyboard, logsActive, app, openDrawer,
               editAction, searchAction, onPopBackStack, blurPreference, onBackStack, navigateBack, searchStore, viewState,
               controller, apiState, gpsState, languageState, friendsState, logsState, themeColors), composer);
         // Wide screens use a permanent drawer that does not use drawerState; narrow screens use a
         // modal drawer driven by drawerState.
         if (wideScreen) {
            composer.startReplaceGroup(15380567);
            DrawerLayouts.permanent(Cleanup.composableLambda(1374508065, new DrawerSheet(themeColors, menuContent, 0), composer),
               null, bodyContent, composer, 390);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(16088514);
            // Swipe gestures open the modal drawer only on the "home" and "collab" routes.
            boolean gesturesEnabled = Equality.areEqual(route, "home") || Equality.areEqual(route, "collab");
            DrawerLayouts.modal(Cleanup.composableLambda(2053673, new DrawerSheet(themeColors, menuContent, 1), composer),
               null, drawerState, gesturesEnabled, 0L, bodyContent, composer, 196614);
            composer.endGroup(false);
         }
      } else {
         composer.skipToGroupEnd();
      }
      // When a restart scope is returned, this host recomposes with the same app, controller and
      // flags.
      RecomposeScope n = composer.endRestartGroup();
      if (n != null) {
         n.restart = new RestartCallback(app, controller, i2, 5);
      }
   }
}
