/*
 * Picks and draws one screen for a route string. The route is split into kind, id and extra parts,
 * and those parts are remembered until the route changes. The kind then chooses which screen
 * function runs, and it is handed the captured callbacks and state holders. Every callback given
 * to a screen is cached in the same way: run change checks on its inputs, read the stored slot
 * with P, and rebuild and store with k0 only when a check reports true or the slot still holds the
 * af0.a sentinel. Each branch opens with a b0 call keyed by a constant and closes it with p(false)
 * before returning, so b0/p pairs stay balanced. Kinds that match no case fall through to a
 * default placeholder screen.
 */
package app.core;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.core.af0;
import app.core.db1;
import app.core.dc1;
import app.core.g14;
import app.core.gf0;
import app.core.ja2;
import app.core.jq1;
import app.core.ob1;
import app.core.on;
import app.core.sb1;
import app.core.vi3;
import app.core.w21;
import app.core.zj3;

/**
 * All state is final and fixed at construction. e is called with a gf0 and an int of flags and
 * returns g14.a, except in the two branches where a required ApiClient reads as null, which return
 * null.
 */
public final class RouteContent implements sb1 {
    /**
     * Raw route text, split only inside e. It may lack any separator, in which case only the kind
     * part is non-empty.
     */
    public final String $route;
    public final boolean $compact;
    public final boolean $connected;
    /**
     * Shared source of tileStore, authSession, devSession and sessionPanel for several branches,
     * and also an input to the change checks of the channel and list handlers.
     */
    public final SyncManager $syncManager;
    public final db1 $this_render;
    public final db1 $onDeviceAdd;
    public final db1 $onSettingsBack;
    public final ob1 $onSettingsOpen;
    /**
     * Holder read through getValue inside e, so each call sees whatever value it yields at that
     * moment rather than a value frozen at construction.
     */
    public final vi3 $gatewayState;
    public final ob1 $onOpenChat;
    public final db1 $onOpenGroup;
    /**
     * May be null. The team-activity branch then falls back to the friends panel.
     */
    public final SearchStore $userLabels;
    /**
     * May be null, and so may its items. The group-chat title lookup then falls back to a string
     * resource.
     */
    public final ViewState $groupsPreview;
    public final CommandManager $navigator;
    public final DefaultIcon $taskState;
    /**
     * Holder of the ApiClient. Several branches treat a null value like being disconnected and
     * pick their fallback screen.
     */
    public final ja2 $gatewayToken;
    public final vi3 $cloudComputeState;
    public final vi3 $taskQuery;
    public final ja2 $taskAttachments;
    public final ja2 $settingsBioState;

    /**
     * Only stores its arguments. Nothing is checked here; null values are handled where e reads
     * them.
     */
    public RouteContent(String route, boolean compact, boolean connected, SyncManager syncManager, db1 render, db1 onDeviceAdd, db1 onSettingsBack, ob1 onSettingsOpen, vi3 gatewayState, ob1 onOpenChat, db1 onOpenGroup, SearchStore userLabels, ViewState groupsPreview, CommandManager navigator, DefaultIcon taskState, ja2 gatewayToken, vi3 cloudComputeState, vi3 taskQuery, ja2 taskAttachments, ja2 settingsBioState) {
        this.$route = route;
        this.$compact = compact;
        this.$connected = connected;
        this.$syncManager = syncManager;
        this.$this_render = render;
        this.$onDeviceAdd = onDeviceAdd;
        this.$onSettingsBack = onSettingsBack;
        this.$onSettingsOpen = onSettingsOpen;
        this.$gatewayState = gatewayState;
        this.$onOpenChat = onOpenChat;
        this.$onOpenGroup = onOpenGroup;
        this.$userLabels = userLabels;
        this.$groupsPreview = groupsPreview;
        this.$navigator = navigator;
        this.$taskState = taskState;
        this.$gatewayToken = gatewayToken;
        this.$cloudComputeState = cloudComputeState;
        this.$taskQuery = taskQuery;
        this.$taskAttachments = taskAttachments;
        this.$settingsBioState = settingsBioState;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        gf0 composer = (gf0) obj;
        int flags = (Integer) obj2;
        // flags & 1 and whether the low two bits differ from 2 are passed to S. For flags 2 the
        // second argument is false; for flags 3 it is true. When S returns false, nothing is
        // drawn: the code jumps to composer.V() and returns g14.a.
        boolean shouldExecute = composer.S(flags & 1, (flags & 3) != 2);
        g14 unit = g14.a;
        if (shouldExecute) {
            String route = this.$route;
            boolean routeChanged = composer.f(route);
            Object rememberedParts = composer.P();
            on empty = af0.a;
            // The split runs only when the route change check reports true or nothing has been
            // stored yet. Later calls with the same route reuse the same RouteParts object, which
            // lets the device and newtask handlers keyed on it survive.
            if (routeChanged || rememberedParts == empty) {
                // The route is "kind", "id" and "extra" joined by the unit separator; missing parts are empty.
                List listOf = zj3.c1(route, new String[]{"\u001f"});
                String partKind = (String) listOf.get(0);
                // Missing parts default to the empty string. For "device" + separator + "d42", the
                // list has two entries, so id is "d42" and extra is "". A route with no separator
                // gives kind only, with empty id and extra.
                String partId = (String) (1 < listOf.size() ? listOf.get(1) : "");
                String partExtra = (String) (2 < listOf.size() ? listOf.get(2) : "");
                RouteParts created = new RouteParts(partKind, partId, partExtra);
                composer.k0(created);
                rememberedParts = created;
            }
            RouteParts routeParts = (RouteParts) rememberedParts;
            String kind = routeParts.kind;
            String identifier = routeParts.id;
            // The switch matches on the hash first, then confirms with equals. A different kind
            // whose hash collides breaks out to the default placeholder instead of a wrong screen.
            int hashCode = kind.hashCode();
            boolean compact = this.$compact;
            boolean connected = this.$connected;
            SyncManager syncManager = this.$syncManager;
            db1 render = this.$this_render;
            ob1 onSettingsOpen = this.$onSettingsOpen;
            vi3 gatewayState = this.$gatewayState;
            ob1 onOpenChat = this.$onOpenChat;
            db1 onOpenGroup = this.$onOpenGroup;
            CommandManager navigator = this.$navigator;
            vi3 gatewayToken = this.$gatewayToken;
            vi3 taskAttachments = this.$taskAttachments;
            vi3 settingsBioState = this.$settingsBioState;
            // Used in place of a null item list when the friends panel is drawn.
            List emptyList = w21.J;
            switch (hashCode) {
                case -1354846195:
                    {
                        if (!kind.equals("collab")) {
                            break;
                        }
                        composer.b0(2046945751);
                        // CollabHubScreen takes the inverse of $compact.
                        boolean notCompact = !compact;
                        dc1 refresh;
                        // A refresh callback exists only when connected and the client holder is
                        // non-null. Otherwise null is passed as onRefresh. Each path still emits
                        // its own b0/p pair.
                        if (connected) {
                            composer.b0(2047221341);
                            ApiClient client = (ApiClient) gatewayToken.getValue();
                            if (client == null) {
                                composer.b0(2047221340);
                                composer.p(false);
                                refresh = null;
                            } else {
                                composer.b0(2047221341);
                                boolean processed = composer.h(client);
                                Object rememberedRefresh = composer.P();
                                // The callback is bound to one client instance. Its change check
                                // is h(client), so a different client produces a new
                                // CheckCurrentReference that targets that client's refresh method.
                                if (processed || rememberedRefresh == empty) {
                                    rememberedRefresh = new CheckCurrentReference(0, client, ApiClient.class, "refresh", "refresh()V", 0, 6);
                                    composer.k0(rememberedRefresh);
                                }
                                refresh = (dc1) rememberedRefresh;
                                composer.p(false);
                            }
                            composer.p(false);
                        } else {
                            composer.b0(2047249519);
                            composer.p(false);
                            refresh = null;
                        }
                        // The cached dc1 is passed to CollabHubScreen as a db1.
                        db1 onRefresh = (db1) refresh;
                        boolean selectChanged = composer.f(onSettingsOpen);
                        Object rememberedSelect = composer.P();
                        if (selectChanged || rememberedSelect == empty) {
                            rememberedSelect = new SelectionHandler(0, onSettingsOpen);
                            composer.k0(rememberedSelect);
                        }
                        sb1 onSelect = (sb1) rememberedSelect;
                        // The non-short-circuit | runs all three checks on every pass. The
                        // sequence of composer calls therefore does not depend on which input
                        // changed.
                        boolean channelChanged = composer.f(gatewayState) | composer.h(syncManager) | composer.f(onOpenChat);
                        Object rememberedChannel = composer.P();
                        if (channelChanged || rememberedChannel == empty) {
                            // The trailing 1 sets this ChannelHandler apart from the ones built
                            // with 0 in search and 3 in cloud-compute. The variant that takes
                            // onSettingsOpen follows.
                            rememberedChannel = new ChannelHandler(syncManager, onOpenChat, gatewayState, 1);
                            composer.k0(rememberedChannel);
                        }
                        ob1 onChannel = (ob1) rememberedChannel;
                        boolean channelOpenChanged = composer.f(gatewayState) | composer.h(syncManager) | composer.f(onSettingsOpen);
                        Object rememberedChannelOpen = composer.P();
                        if (channelOpenChanged || rememberedChannelOpen == empty) {
                            rememberedChannelOpen = new ChannelHandler(gatewayState, syncManager, onSettingsOpen);
                            composer.k0(rememberedChannelOpen);
                        }
                        ob1 onChannelOpen = (ob1) rememberedChannelOpen;
                        RouteScreens.CollabHubScreen(syncManager, connected, notCompact, render, this.$onDeviceAdd, onRefresh, this.$onSettingsBack, onSelect, onChannel, onChannelOpen, onOpenGroup, composer, 8);
                        composer.p(false);
                        return unit;
                    }
                case -1335157162:
                    {
                        if (!kind.equals("device")) {
                            break;
                        }
                        composer.b0(-1042198459);
                        String deviceId = routeParts.id;
                        // Both handlers depend on routeParts as well as onSettingsOpen. They are
                        // rebuilt when the route changes, because a new route produces a new
                        // RouteParts.
                        boolean firstChanged = composer.f(onSettingsOpen) | composer.f(routeParts);
                        Object rememberedFirst = composer.P();
                        if (firstChanged || rememberedFirst == empty) {
                            // Both DeviceHandlers get the same onSettingsOpen and routeParts and
                            // differ only by the trailing 0 or 1. They reach TimerLabel as
                            // separate arguments.
                            rememberedFirst = new DeviceHandler(onSettingsOpen, routeParts, 0);
                            composer.k0(rememberedFirst);
                        }
                        ob1 firstHandler = (ob1) rememberedFirst;
                        boolean secondChanged = composer.f(onSettingsOpen) | composer.f(routeParts);
                        Object rememberedSecond = composer.P();
                        if (secondChanged || rememberedSecond == empty) {
                            rememberedSecond = new DeviceHandler(onSettingsOpen, routeParts, 1);
                            composer.k0(rememberedSecond);
                        }
                        ob1 secondHandler = (ob1) rememberedSecond;
                        Set attachmentErrors = CommandManager.attachmentErrors;
                        AppHelpers2.TimerLabel(navigator, deviceId, onOpenGroup, firstHandler, secondHandler, composer, 8);
                        composer.p(false);
                        return unit;
                    }
                case -1237460524:
                    if (!kind.equals("groups")) {
                        break;
                    }
                    composer.b0(-1042254974);
                    // The full device sheet needs both a connection and a client. Either one
                    // missing leads to the friends panel branch.
                    if (connected && gatewayToken.getValue() != null) {
                        composer.b0(-1042254114);
                        ApiClient client = (ApiClient) gatewayToken.getValue();
                        // The holder is read a second time here. If that read yields null,
                        // KotlinHelpers.fail is called and e returns null without closing the open
                        // b0 calls.
                        if (client == null) {
                            KotlinHelpers.fail("Required value was null.");
                            return null;
                        }
                        boolean firstChanged = composer.f(onSettingsOpen);
                        Object rememberedFirst = composer.P();
                        if (firstChanged || rememberedFirst == empty) {
                            rememberedFirst = new ItemHandler(1, onSettingsOpen);
                            composer.k0(rememberedFirst);
                        }
                        ob1 firstHandler = (ob1) rememberedFirst;
                        boolean secondChanged = composer.f(onSettingsOpen);
                        Object rememberedSecond = composer.P();
                        if (secondChanged || rememberedSecond == empty) {
                            rememberedSecond = new ItemHandler(2, onSettingsOpen);
                            composer.k0(rememberedSecond);
                        }
                        // The second ItemHandler is cast and passed inline, while the first was
                        // held in a local. Both depend only on onSettingsOpen.
                        RouteScreens.renderDeviceSheet(client, onOpenGroup, firstHandler, (ob1) rememberedSecond, composer, 8, taskAttachments.getValue(), syncManager.tileStore);
                        composer.p(false);
                    } else {
                        composer.b0(2050169565);
                        // When the friends holder is null, nothing is drawn for this route. Only
                        // the b0 call keyed 2050169564 and the closing p calls run.
                        FriendsStore friends = (FriendsStore) taskAttachments.getValue();
                        if (friends == null) {
                            composer.b0(2050169564);
                        } else {
                            composer.b0(2050169565);
                            TileStore tileStore = syncManager.tileStore;
                            LogBuffer conversation = (LogBuffer) settingsBioState.getValue();
                            List items;
                            if (conversation != null) {
                                // Items come from the LogBuffer in settingsBioState. A null buffer
                                // gives null here, which becomes emptyList at the call below.
                                items = conversation.currentItems();
                            } else {
                                items = null;
                            }
                            // Its team tab's To-dos open the team activity with no team: the personal items and assigned to-dos.
                            PeopleScreen.FriendsPanel(friends, null, () -> onSettingsOpen.h(new Route("team-activity", 4, null)), null, null, tileStore, items == null ? emptyList : items, composer, 262152, 26, onOpenGroup);
                        }
                        // Two p(false) calls close the inner and outer b0 of this fallback. The p
                        // at the end of the case then closes the case's own b0.
                        composer.p(false);
                        composer.p(false);
                    }
                    composer.p(false);
                    return unit;
                case -906336856:
                    {
                        if (!kind.equals("search")) {
                            break;
                        }
                        composer.b0(-1042142939);
                        boolean selectChanged = composer.f(onSettingsOpen);
                        Object rememberedSelect = composer.P();
                        if (selectChanged || rememberedSelect == empty) {
                            rememberedSelect = new SelectionHandler(1, onSettingsOpen);
                            composer.k0(rememberedSelect);
                        }
                        sb1 onSelect = (sb1) rememberedSelect;
                        boolean channelChanged = composer.f(gatewayState) | composer.h(syncManager) | composer.f(onOpenChat);
                        Object rememberedChannel = composer.P();
                        if (channelChanged || rememberedChannel == empty) {
                            rememberedChannel = new ChannelHandler(syncManager, onOpenChat, gatewayState, 0);
                            composer.k0(rememberedChannel);
                        }
                        ob1 onChannel = (ob1) rememberedChannel;
                        // Uses the same change check shape as the default branch's ListHandler,
                        // but with variant 1 instead of 2.
                        boolean listChanged = composer.h(syncManager) | composer.f(onSettingsOpen);
                        Object rememberedList = composer.P();
                        if (listChanged || rememberedList == empty) {
                            rememberedList = new ListHandler(syncManager, onSettingsOpen, 1);
                            composer.k0(rememberedList);
                        }
                        db1 uiCoordinator = (db1) rememberedList;
                        Set attachmentErrors = CommandManager.attachmentErrors;
                        RouteScreens.SearchPane(syncManager, navigator, onOpenGroup, onSelect, onChannel, uiCoordinator, composer, 72);
                        composer.p(false);
                        return unit;
                    }
                case -189118908:
                    if (!kind.equals("gateway")) {
                        break;
                    }
                    composer.b0(-1042146407);
                    // Only the session panel held by syncManager and the back callback are needed.
                    // No cached handlers are built.
                    AppHelpers2.SessionPanel(syncManager.sessionPanel, onOpenGroup, composer, 8);
                    composer.p(false);
                    return unit;
                case 374293663:
                    {
                        if (!kind.equals("cloud-compute")) {
                            break;
                        }
                        composer.b0(2048984280);
                        // A null controller means the cloud screen cannot be drawn. shown stays
                        // null, and the loading screen runs below.
                        SessionController controller = (SessionController) this.$cloudComputeState.getValue();
                        g14 shown;
                        if (controller == null) {
                            composer.b0(2048992339);
                            composer.p(false);
                            shown = null;
                        } else {
                            composer.b0(2048992340);
                            AuthSession authSession = syncManager.authSession;
                            ChatSession chatSession = (ChatSession) gatewayState.getValue();
                            DevSession devSession = syncManager.devSession;
                            String query = (String) this.$taskQuery.getValue();
                            boolean channelChanged = composer.f(gatewayState) | composer.h(syncManager) | composer.f(onOpenChat);
                            Object rememberedChannel = composer.P();
                            if (channelChanged || rememberedChannel == empty) {
                                rememberedChannel = new ChannelHandler(syncManager, onOpenChat, gatewayState, 3);
                                composer.k0(rememberedChannel);
                            }
                            // The chat session is read from gatewayState at this call, and the
                            // query string from $taskQuery.
                            RouteScreens.CloudComputeScreen(controller, authSession, chatSession, devSession, query, onOpenGroup, (ob1) rememberedChannel, composer, 4680);
                            composer.p(false);
                            shown = unit;
                        }
                        // shown becomes g14.a only after CloudComputeScreen ran. Every other path
                        // gets CloudFakeLoadingScreen, and each choice has its own b0 key.
                        if (shown == null) {
                            composer.b0(-1042257187);
                            CenteredActionState.CloudFakeLoadingScreen(0, composer);
                        } else {
                            composer.b0(-1042282390);
                        }
                        composer.p(false);
                        composer.p(false);
                        return unit;
                    }
                case 740154499:
                    {
                        if (!kind.equals("conversation")) {
                            break;
                        }
                        composer.b0(-1042168485);
                        // Both the id and the extra part of the route reach the conversation
                        // screen. The extra part is empty when the route has fewer than three
                        // parts.
                        AuthSession authSession = syncManager.authSession;
                        String conversationId = routeParts.id;
                        String extra = routeParts.extra;
                        DevSession devSession = syncManager.devSession;
                        Set attachmentErrors = CommandManager.attachmentErrors;
                        RouteScreens.ConversationScreen(navigator, authSession, conversationId, extra, devSession, onOpenGroup, composer, 32840);
                        composer.p(false);
                        return unit;
                    }
                case 934644863:
                    {
                        if (!kind.equals("team-activity")) {
                            break;
                        }
                        composer.b0(2050315761);
                        // When zj3.Q0 reports true for the id, it is treated as absent. The rest
                        // of the branch tests null rather than the string.
                        if (zj3.Q0(identifier)) {
                            identifier = null;
                        }
                        SearchStore userLabels = this.$userLabels;
                        // Proposal content needs userLabels, plus either no id or a live
                        // connection with a client. With userLabels set and id "x" but
                        // disconnected, the friends panel is drawn instead. A null userLabels
                        // always leads to the friends panel.
                        if (userLabels != null && (identifier == null || connected && gatewayToken.getValue() != null)) {
                            composer.b0(2050471288);
                            // Z gets userLabels along with its key. The first of the two p(false)
                            // calls below closes it, and the second closes the b0 before it.
                            composer.Z(-1042233398, userLabels);
                            RouteScreens.ProposalContent(userLabels, identifier, onOpenGroup, composer, 8);
                            composer.p(false);
                            composer.p(false);
                        } else {
                            composer.b0(2050640765);
                            FriendsStore friends = (FriendsStore) taskAttachments.getValue();
                            if (friends == null) {
                                composer.b0(2050640764);
                            } else {
                                composer.b0(2050640765);
                                TileStore tileStore = syncManager.tileStore;
                                LogBuffer conversation = (LogBuffer) settingsBioState.getValue();
                                List items;
                                if (conversation != null) {
                                    items = conversation.currentItems();
                                } else {
                                    items = null;
                                }
                                PeopleScreen.FriendsPanel(friends, null, null, null, null, tileStore, items == null ? emptyList : items, composer, 262152, 30);
                            }
                            composer.p(false);
                            composer.p(false);
                        }
                        composer.p(false);
                        return unit;
                    }
                case 1235809766:
                    if (!kind.equals("group-chat")) {
                        break;
                    }
                    composer.b0(-1042222312);
                    if (connected && gatewayToken.getValue() != null) {
                        composer.b0(2050873358);
                        // The LogBuffer is rebuilt when the client value or the id changes.
                        // Otherwise the same buffer instance is reused on every pass.
                        boolean conversationChanged = composer.f(gatewayToken.getValue()) | composer.f(identifier);
                        Object rememberedConversation = composer.P();
                        if (conversationChanged || rememberedConversation == empty) {
                            ApiClient client = (ApiClient) gatewayToken.getValue();
                            // Same re-read guard as in groups. A null client here calls
                            // KotlinHelpers.fail and returns null with groups still open.
                            if (client == null) {
                                KotlinHelpers.fail("Required value was null.");
                                return null;
                            }
                            // The buffer takes the client's channel, scope, dispatcher and
                            // settings, together with the route id, the default clock and a
                            // MatchBlock bound to the same client and id.
                            LogBuffer conv = new LogBuffer(client.channel, client.scope, client.dispatcher, identifier, Clock.DEFAULT_CLOCK.getClock(), client.settings, new MatchBlock(client, identifier, null, 5));
                            composer.k0(conv);
                            rememberedConversation = conv;
                        }
                        LogBuffer buffer = (LogBuffer) rememberedConversation;
                        boolean bufferChanged = composer.h(buffer);
                        Object rememberedAction = composer.P();
                        // The ActionFactory is keyed on the buffer instance via h. A new buffer
                        // from the step above forces a new factory too.
                        if (bufferChanged || rememberedAction == empty) {
                            rememberedAction = new ActionFactory(buffer, 0);
                            composer.k0(rememberedAction);
                        }
                        AppSupport.rememberCallback(buffer, (Transform) rememberedAction, composer);
                        ViewState groupsPreview = this.$groupsPreview;
                        String title;
                        // The title is the displayName of the first preview friend for which
                        // jq1.r(publicId, identifier) holds. A null preview, null friends or no
                        // match leaves title null.
                        if (groupsPreview != null) {
                            Iterable items = groupsPreview.friends;
                            if (items != null) {
                                Iterator iterator = items.iterator();
                                Object element;
                                do {
                                    // An exhausted iterator sets element to null before leaving
                                    // the loop, so match is null when nothing matched.
                                    if (!iterator.hasNext()) {
                                        element = null;
                                        break;
                                    }
                                    element = iterator.next();
                                } while (!jq1.r(((ChatItem) element).publicId, identifier));
                                ChatItem match = (ChatItem) element;
                                if (match != null) {
                                    title = match.displayName;
                                } else {
                                    title = null;
                                }
                            } else {
                                title = null;
                            }
                        } else {
                            title = null;
                        }
                        // A null title falls back to the group_channel string resource. When a
                        // title was found, the other path emits an empty b0/p pair keyed
                        // -1042211421.
                        if (title == null) {
                            title = ComposeStrings.stringResourceInGroup(composer, -1042207980, com.torderel.app.R.string.group_channel, composer, false);
                        } else {
                            composer.b0(-1042211421);
                            composer.p(false);
                        }
                        // Only buffer, title and the back callback are given. The nulls and the
                        // two trailing ints are passed through as they stand.
                        RouteScreens.renderSharedPodSheet(buffer, null, title, onOpenGroup, null, null, null, null, null, composer, 8, 498);
                        composer.p(false);
                    } else {
                        composer.b0(2051449245);
                        // Same friends panel fallback as in groups and team-activity, each with
                        // its own b0 keys.
                        FriendsStore friends = (FriendsStore) taskAttachments.getValue();
                        if (friends == null) {
                            composer.b0(2051449244);
                        } else {
                            composer.b0(2051449245);
                            TileStore tileStore = syncManager.tileStore;
                            LogBuffer conversation = (LogBuffer) settingsBioState.getValue();
                            List items;
                            if (conversation != null) {
                                items = conversation.currentItems();
                            } else {
                                items = null;
                            }
                            PeopleScreen.FriendsPanel(friends, null, null, null, null, tileStore, items == null ? emptyList : items, composer, 262152, 30);
                        }
                        composer.p(false);
                        composer.p(false);
                    }
                    composer.p(false);
                    return unit;
                case 1434631203:
                    {
                        if (!kind.equals("settings")) {
                            break;
                        }
                        composer.b0(-1042156505);
                        // Both SettingsHandlers depend only on onSettingsOpen and differ by
                        // variant 1 or 2. They reach SettingsScreen as separate db1 callbacks.
                        boolean firstChanged = composer.f(onSettingsOpen);
                        Object rememberedFirst = composer.P();
                        if (firstChanged || rememberedFirst == empty) {
                            rememberedFirst = new SettingsHandler(1, onSettingsOpen);
                            composer.k0(rememberedFirst);
                        }
                        db1 firstHandler = (db1) rememberedFirst;
                        boolean secondChanged = composer.f(onSettingsOpen);
                        Object rememberedSecond = composer.P();
                        if (secondChanged || rememberedSecond == empty) {
                            rememberedSecond = new SettingsHandler(2, onSettingsOpen);
                            composer.k0(rememberedSecond);
                        }
                        SettingsRoute.SettingsScreen(syncManager, onOpenGroup, firstHandler, (db1) rememberedSecond, composer, 8);
                        composer.p(false);
                        return unit;
                    }
                case 1846152997:
                    {
                        if (!kind.equals("newtask")) {
                            break;
                        }
                        composer.b0(-1042184024);
                        String instanceId = routeParts.id;
                        String single = routeParts.extra;
                        DefaultIcon messageValue = this.$taskState;
                        // The handler captures $taskState and routeParts, so a new route builds a
                        // new handler.
                        boolean indicatorChanged = composer.f(messageValue) | composer.f(routeParts);
                        Object updateIndicator = composer.P();
                        if (indicatorChanged || updateIndicator == empty) {
                            updateIndicator = new ActionHandler2(8, messageValue, routeParts);
                            composer.k0(updateIndicator);
                        }
                        ob1 onUpdate = (ob1) updateIndicator;
                        Set attachmentErrors = CommandManager.attachmentErrors;
                        RouteScreens.NewTaskScreen(navigator, instanceId, single, onOpenGroup, onUpdate, composer, 8);
                        composer.p(false);
                        return unit;
                    }
                default:
                    break;
            }
            // Reached on any kind without a case, on an empty kind, and on hash collisions. It
            // draws the placeholder with five cached callbacks.
            composer.b0(-1042115507);
            boolean notCompact = !compact;
            boolean itemChanged = composer.f(onSettingsOpen);
            Object rememberedItem = composer.P();
            if (itemChanged || rememberedItem == empty) {
                // The default branch uses ItemHandler 0, SelectionHandler 2 and SettingsHandler 3
                // and 4. All are keyed only on onSettingsOpen, so they persist until that callback
                // changes.
                rememberedItem = new ItemHandler(0, onSettingsOpen);
                composer.k0(rememberedItem);
            }
            ob1 onItem = (ob1) rememberedItem;
            boolean selectChanged = composer.f(onSettingsOpen);
            Object updateAttachment = composer.P();
            if (selectChanged || updateAttachment == empty) {
                updateAttachment = new SelectionHandler(2, onSettingsOpen);
                composer.k0(updateAttachment);
            }
            sb1 onSelect = (sb1) updateAttachment;
            boolean sendChanged = composer.f(onSettingsOpen);
            Object send = composer.P();
            if (sendChanged || send == empty) {
                send = new SettingsHandler(3, onSettingsOpen);
                composer.k0(send);
            }
            db1 onSend = (db1) send;
            boolean dismissChanged = composer.f(onSettingsOpen);
            Object dismiss = composer.P();
            if (dismissChanged || dismiss == empty) {
                dismiss = new SettingsHandler(4, onSettingsOpen);
                composer.k0(dismiss);
            }
            db1 onDismiss = (db1) dismiss;
            // This check includes syncManager through h, so the remote command handler is rebuilt
            // when a different SyncManager instance is captured.
            boolean commandChanged = composer.h(syncManager) | composer.f(onSettingsOpen);
            Object remoteCommand = composer.P();
            if (commandChanged || remoteCommand == empty) {
                remoteCommand = new ListHandler(syncManager, onSettingsOpen, 2);
                composer.k0(remoteCommand);
            }
            db1 onRemoteCommand = (db1) remoteCommand;
            Set attachmentErrors = CommandManager.attachmentErrors;
            LoadingHelper.placeholder(syncManager, navigator, notCompact, render, onItem, onSelect, onSend, onDismiss, onRemoteCommand, composer, 72);
            composer.p(false);
            return unit;
        }
        // Runs only when S returned false. No screen is drawn on this pass.
        composer.V();
        return unit;
    }
}
