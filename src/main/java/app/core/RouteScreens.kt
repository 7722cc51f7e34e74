/*
 * The screens that RouteContent picks by route kind and whose bodies the app's own files do not
 * hold: each is its route's bar (title and back) with the ways out its callbacks give, and what
 * the graph's objects it is handed show. The cloud compute screen lists the compute panel
 * (AccountPanelBuilder); the home screen (LoadingHelper.placeholder) lists the desktops and their
 * tasks. ChannelHandler opens a chat picked on these screens.
 */
package app.core

import androidx.compose.foundation.layout.LayoutWeightElement
import com.torderel.app.R
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

object RouteScreens {
    /** The bar of a route's screen: back, then the title; on a narrow screen the drawer's menu first. */
    private fun bar(c: Composer, title: String, onBack: db1?, onMenu: db1? = null) {
        ScreenKit.row(c, ScreenKit.fillWidth(), 8f) {
            menu(c, onMenu)
            if (onBack != null) ScreenKit.button(c, ScreenKit.PLAIN, ScreenKit.string(c, R.string.action_back), true, "route.back") { onBack.a() }
            ScreenKit.text(c, title, ScreenKit.TITLE)
        }
    }

    /** Opens the modal drawer (AppContent's openDrawer), which only narrow screens hand (RouteContent's notCompact). */
    internal fun menu(c: Composer, onMenu: db1?) {
        if (onMenu != null) ScreenKit.button(c, ScreenKit.PLAIN, ScreenKit.string(c, R.string.drawer_open), true, "drawer.open") { onMenu.a() }
    }

    private fun action(c: Composer, labelRes: Int, tag: String, onClick: db1?) {
        if (onClick != null) ScreenKit.button(c, ScreenKit.OUTLINED, ScreenKit.string(c, labelRes), true, tag) { onClick.a() }
    }

    /**
     * The teams hub: its bar, then the first commit's search bar (CollabSearchBar, ScreenContent 12)
     * with the shell's search action, trailed by the team panel (ScreenContentLambda 15) over the
     * gateway's state with the hub's other three actions in the order its restart
     * (EventLauncherLambda) hands them: the drawer's menu, edit and refresh.
     */
    @JvmStatic
    fun CollabHubScreen(app: SyncManager, connected: Boolean, wide: Boolean, render: db1?, onEdit: db1?, onRefresh: db1?,
            onSearch: db1?, onSelect: sb1?, onChannel: ob1?, onChannelOpen: ob1?, onBack: db1?, composer: Composer, changed: Int) {
        val c = composer
        val gateway = ComposeUi.collect(app.sessionPanel.uiState, c).value as GatewayState
        ScreenKit.column(c, ScreenKit.tag("collab.screen"), 8f) {
            bar(c, ScreenKit.string(c, R.string.route_collab), onBack)
            // wide is RouteContent's notCompact, true on a narrow screen.
            val panel = ScreenContentLambda(gateway, supplier(if (wide) render else null), supplier(onEdit), supplier(onRefresh), 15)
            ScreenContent(12, supplier(onSearch), panel).invoke(c, 0)
            val client = ComposeUi.collect(app.api, c).value as ApiClient?
            ScreenKit.group(c, if (client != null) 1 else 2) { if (client != null) hubLists(client, onChannel, onChannelOpen, c) }
            knowledge(app, c)
        }
    }

    /**
     * The hub's knowledge (the drawer's knowledge row opens the hub): the documents as the first
     * commit's cards (ComposeLambda3 13), whose cite hands a document's text to the assistant's
     * draft, and New, which opens a document's title and text with their save
     * (ComposeContentFunction 24, enabled once the title holds text) over the shell state's adding
     * step (ScreenContent's default kind), which closes the form.
     */
    private fun knowledge(app: SyncManager, c: Composer) {
        val colors = c.consume(LocalThemeColors.KEY) as ThemeColors
        val shell = ComposeUi.collect(app.devSession.stateFlow, c).value as UnifiedShellState
        val adding = ScreenKit.state(c, false)
        ScreenKit.text(c, ScreenKit.string(c, R.string.drawer_module_knowledge), ScreenKit.LABEL)
        val cite = Transform { doc -> (app.chatSessions.value as ChatSession?)?.editDraft((doc as Conversation).subtitle) }
        ComposeLambda3(13, ArrayList(shell.knowledgeDocs), cite, colors).invoke(DefaultHolder.INSTANCE, c, 0)
        ScreenKit.group(c, if (adding.value == true) 1 else 2) {
            if (adding.value == true) {
                val title = ScreenKit.state(c, "")
                val text = ScreenKit.state(c, "")
                ScreenKit.textField(c, title.value as String, ScreenKit.string(c, R.string.knowledge_new_title), true, "knowledge.new.title") { title.setValue(it) }
                ScreenKit.textField(c, text.value as String, ScreenKit.string(c, R.string.knowledge_new_text), true, "knowledge.new.text") { text.setValue(it) }
                ComposeContentFunction(24, ScreenContent(13, app, adding), text, title).invoke(c, 0)
            } else {
                ScreenKit.button(c, ScreenKit.OUTLINED, ScreenKit.string(c, R.string.personal_new), true, "knowledge.new") { adding.setValue(true) }
            }
        }
    }

    /**
     * The hub's lists over the collaboration session, loaded while they show (as the groups screen
     * loads it): each team and group opens its thread (onChannelOpen, the group chat route on its
     * id), each friend's chat opens through the root's chat opener (onChannel) as the group chat
     * route on the friend's id. Without a session (this device not added) there are none.
     */
    private fun hubLists(client: ApiClient, onChannel: ob1?, onChannelOpen: ob1?, c: Composer) {
        Effects.disposable(c, SwitchFunction(29, client), client)
        val state = ComposeUi.collect(client.view, c).value as ViewState
        for (team in state.items) {
            val key = (team as KeyedItem).key
            ScreenKit.keyed(c, key) { ScreenKit.button(c, ScreenKit.PLAIN, team.page?.name ?: key, true, "collab.team.$key") { onChannelOpen?.h(key) } }
        }
        for (group in state.groups) {
            val id = (group as ApiResponse).page.id
            ScreenKit.keyed(c, id) { ScreenKit.button(c, ScreenKit.PLAIN, group.title, true, "collab.group.$id") { onChannelOpen?.h(id) } }
        }
        for (friend in state.friends) {
            val chat = friend as ChatItem
            ScreenKit.keyed(c, chat.publicId) {
                ScreenKit.button(c, ScreenKit.PLAIN, if (chat.title.isNullOrBlank()) chat.fallbackTitle else chat.title, true,
                    "collab.chat.${chat.publicId}") { onChannel?.h(Route("group-chat", 4, chat.publicId)) }
            }
        }
    }

    private fun supplier(action: db1?): Supplier2? = action?.let { Supplier2 { it.a() } }

    /**
     * The groups screen of a connected collaboration session: its bar over the team hub's content
     * (TeamScreenContent kind 1) with the group or team the session selected. A group's channel
     * opens the group chat (onGroupChat), a team's reports and the to-dos its activity
     * (onTeamActivity); each comes as an ob1 or a Transform. Back closes an open form, then an open
     * group or team (a load that selects none), then leaves; a form's operation that ends without
     * failure closes it. The bar's People opens the people panel ([friends]), whose overview's Back
     * and Groups return here.
     */
    @JvmStatic
    @JvmOverloads
    fun renderDeviceSheet(client: ApiClient, onBack: Supplier2?, onGroupChat: Any?, onTeamActivity: Any?, composer: Composer, changed: Int,
            friends: Any? = null, tiles: TileStore? = null) {
        val c = composer
        val view = ComposeUi.collect(client.view, c)
        // While the screen shows the session it is loaded, and its running operation ends as it leaves.
        Effects.disposable(c, SwitchFunction(29, client), client)
        val mode = ScreenKit.state(c, null)
        val people = ScreenKit.state(c, false)
        val state = view.value as ViewState
        val group = state.groups.firstOrNull { (it as ApiResponse).page.id == state.selectedKey } as ApiResponse?
        val item = if (group != null) null else state.items.firstOrNull { (it as KeyedItem).key == state.selectedKey } as KeyedItem?
        // The last operation seen: one that the open form started and that has ended (even before
        // a pass saw it run) closes the form unless it failed.
        val seen = ScreenKit.state(c, null)
        val operation = client.session.current
        if (mode.value == null) seen.setValue(operation)
        else if (operation != null && operation !== seen.value && !operation.isActive && !state.loading) {
            seen.setValue(operation)
            if (!state.hasError) mode.setValue(null)
        }
        val showPeople = people.value == true && friends != null
        ScreenKit.group(c, if (showPeople) 1 else 2) { if (showPeople) {
            PeopleScreen.FriendsPanel(friends as FriendsStore, null, null, Supplier2 { people.setValue(false) }, null, tiles,
                emptyList<Any?>(), c, 0, 22, db1 { people.setValue(false) })
        } else ScreenKit.column(c, ScreenKit.tag("groups.screen"), 8f) {
            ScreenKit.row(c, ScreenKit.fillWidth(), 8f) {
                val back: () -> Unit = when {
                    mode.value != null -> { { mode.setValue(null) } }
                    group != null || item != null -> { { client.select("") } }
                    else -> { { onBack?.invoke() } }
                }
                // The back key, too, closes an open form or team before the route leaves.
                Assertions2.backHandler(mode.value != null || group != null || item != null, Supplier2 { back() }, c, 0, 0)
                ScreenKit.button(c, ScreenKit.PLAIN, ScreenKit.string(c, R.string.action_back), true, "route.back") { back() }
                ScreenKit.text(c, ScreenKit.string(c, R.string.route_groups), ScreenKit.TITLE)
                if (friends != null && mode.value == null) {
                    ScreenKit.button(c, ScreenKit.PLAIN, ScreenKit.string(c, R.string.people_tab_people), true, "groups.people") { people.setValue(true) }
                }
            }
            TeamScreenContent(opener(onTeamActivity), view, group, opener(onGroupChat), client, item, mode).invoke(DrawPadding(0f, 0f, 0f, 0f), c, 0)
        } }
    }

    private fun opener(open: Any?) = CompletionHandler { (open as? ob1)?.h(it) ?: (open as? Transform)?.transform(it) }

    /**
     * The search screen: its way to the groups, and a query over the results list (MultiStepWorker
     * 2): the desktops' tasks whose titles hold it (onSelect opens one), the account's chats by
     * title (onChannel opens one) and the knowledge documents by title or text (onGroups). A blank
     * query holds everything.
     */
    @JvmStatic
    fun SearchPane(app: SyncManager, desktops: CommandManager, onBack: db1?, onSelect: sb1?, onChannel: ob1?, onGroups: db1?,
            composer: Composer, changed: Int) {
        val c = composer
        val colors = c.consume(LocalThemeColors.KEY) as ThemeColors
        val query = ScreenKit.state(c, "")
        val state = ComposeUi.collect(desktops.uiState, c).value as DesktopsState
        val shell = ComposeUi.collect(app.devSession.stateFlow, c).value as UnifiedShellState
        val session = ComposeUi.collect(app.chatSessions, c).value as ChatSession?
        var chat: ChatMessage? = null
        ScreenKit.keyed(c, session ?: Unit) { chat = session?.let { ComposeUi.collect(it.state, c).value as ChatMessage } }
        val words = (query.value as String).trim()
        fun holds(text: String?) = words.isEmpty() || text != null && text.contains(words, ignoreCase = true)
        val tasks = state.devices.flatMap { device -> device.tasks.filter { holds(it.title) }.map { Pair(device, it) } }
        val chats = chat?.draft?.threads.orEmpty().filter { holds((it as ChatThread).title) }
        val docs = shell.knowledgeDocs.filter { holds((it as Conversation).title) || holds(it.subtitle) }
        ScreenKit.column(c, ScreenKit.tag("search.screen"), 8f) {
            bar(c, ScreenKit.string(c, R.string.route_search), onBack)
            action(c, R.string.route_groups, "search.groups", onGroups)
            ScreenKit.textField(c, query.value as String, ScreenKit.string(c, R.string.route_search), true, "search.query") { query.setValue(it) }
            AppHelpers2.ExposedDropdown(0, 511, null, null, null, c, null, MultiStepWorker(tasks, chats, docs, colors, chat,
                Transform { onChannel?.h(it) }, onSelect, onGroups), null, null, null, false, false)
        }
    }

    /**
     * The cloud compute screen: the first commit's hub bar (ScreenContentLambda 3: back, the hub's
     * title and the more button, which opens the quick sheet, ScreenRenderer 0, whose privacy
     * switch is the controller's and whose open-hub button picks the model pods pillar), then,
     * scrolling, the compute panel's rows over the controller's state, with the overview's wallet
     * as the balance once read and each pod's card holding its action row (PodCards.ACTIONS gives
     * it the SSH access and the release's question). The panel's launch (ContentRenderer 5) or the
     * model pods pillar shows the provision sheet (PodSheetLambda 0); a picked template, its launch
     * confirm (ContentLambda5 1) and cancel (ButtonContent 4). Kept in view below: the SSH access
     * that a row loaded (ScreenContent2 3) and the release's confirm (MenuContentRenderer 17 on
     * TaskRunner 7) and cancel (ButtonContent 3). onChannel is an ob1 or a Transform.
     */
    @JvmStatic
    fun CloudComputeScreen(controller: SessionController, auth: AuthSession, chat: ChatSession?, dev: DevSession, query: String?,
            onBack: Supplier2?, onChannel: Any?, composer: Composer, changed: Int) {
        val c = composer
        val colors = c.consume(LocalThemeColors.KEY) as ThemeColors
        val uiState = ComposeUi.collect(controller.stateFlow, c)
        val accountState = ComposeUi.collect(auth.stateFlow, c)
        val emptyState = ScreenKit.state(c, false)
        // The pod whose release is asked.
        val expandedState = ScreenKit.state(c, null)
        val templateState = ScreenKit.state(c, null)
        val quickState = ScreenKit.state(c, false)
        val feedback = c.consume(AndroidLocals.LocalHapticFeedback) as AttachmentList
        val state = uiState.value as ChatState
        val balance = state.session.wallet ?: (accountState.value as AuthState).balance?.availableMicroUSD ?: 0L
        val podActions = Transform { pod ->
            arrayOf<Supplier2>(SessionActionTask(feedback, controller, pod as ComputePod, 5), ActionTask2(11, feedback, pod, expandedState))
        }
        ScreenKit.column(c, ScreenKit.tag("compute.screen"), 8f) {
            ScreenContentLambda(Supplier2 { onBack?.invoke() }, colors, quickState, emptyState).e(c, 0)
            ScreenKit.column(c, Scrolling.verticalScroll(LayoutWeightElement(1f, true), ScrollModifiers.rememberScrollState(c), true), 8f) {
                ScreenKit.group(c, if (quickState.value == true) 1 else 2) {
                    if (quickState.value == true) {
                        ScreenRenderer(colors, controller, Supplier2 { quickState.setValue(false) },
                            Supplier2 { controller.stateFlow.update { it.copy(mode = ModelMode.MODEL_POD) } }, uiState, state.session.pods.firstOrNull(), 0).invoke(null, c, 0)
                    }
                }
                val panel = AccountPanelBuilder(
                    ArrayList<Any?>(state.session.pods), balance, feedback, auth, uiState, accountState, controller, colors, query ?: "",
                    emptyState, state.session.templates.associateBy { it.templateId }, null,
                    Transform { (onChannel as? ob1)?.h(it) ?: (onChannel as? Transform)?.transform(it) }, expandedState, emptyList<Any?>(),
                )
                val list: (Any?, Any?) -> Any? = { lc, _ -> LazyLists.lazyColumn(0, 0, null, null, null, lc as Composer, null, panel, null, ScreenKit.fillWidth(), null, false, false) }
                CompositionLocals.provide(PodCards.ACTIONS.a(podActions), list, c, 0)
                val sheet = emptyState.value == true || state.mode == ModelMode.MODEL_POD
                ScreenKit.group(c, if (sheet) 1 else 2) {
                    val template = templateState.value as ComputeTemplate?
                    if (sheet) {
                        val status = if (state.busy) StatusLabel.STARTING else if (template == null) StatusLabel.CHOOSE else StatusLabel.READY
                        PodSheetLambda(colors, status, ArrayList<Any?>(state.session.templates), state.session.stockByTemplate, template?.templateId,
                            state.busy, Transform { templateState.setValue(it) }).invoke(null, c, 0)
                        ScreenKit.group(c, if (template != null) 3 else 4) {
                            if (template != null) {
                                ContentLambda5(feedback, controller, template, uiState, templateState, emptyState, colors).invoke(c, 0)
                                ButtonContent(templateState, 4).invoke(c, 0)
                            }
                        }
                    }
                }
            }
            val access = state.event as? SshAccess
            ScreenKit.group(c, if (access != null) 5 else 6) {
                if (access != null) ScreenContent2(3, access, colors).invoke(null, c, 0)
            }
            val releasing = expandedState.value as ComputePod?
            ScreenKit.group(c, if (releasing != null) 7 else 8) {
                if (releasing != null) {
                    ScreenKit.text(c, releasing.displayName, ScreenKit.BODY)
                    ScreenKit.row(c, ScreenKit.fillWidth(), 8f) {
                        ColorUtils.button(TaskRunner(feedback, expandedState, releasing, controller, 7), ScreenKit.tag("compute.release.confirm"), true,
                            null, null as Supplier2?, null as Supplier2?, Assertions2.rememberLambda(1017542413, MenuContentRenderer(colors, 17), c), c, 805306416, 504)
                        ButtonContent(expandedState, 3).invoke(c, 0)
                    }
                }
            }
        }
    }

    /**
     * A desktop's conversation: its bar with the header pill, which shows the task's details
     * (DesktopStatusComposable), its messages (ConversationComposable) or that it has none, its
     * requests' status rows and deliverables over its footer (ConversationFooter): the decision the task waits
     * on, then the follow-up composer or that the run has finished.
     */
    @JvmStatic
    fun ConversationScreen(desktops: CommandManager, auth: AuthSession?, hostId: String, conversationId: String, dev: DevSession?,
            onBack: db1?, composer: Composer, changed: Int) {
        val c = composer
        val colors = c.consume(LocalThemeColors.KEY) as ThemeColors
        val uiState = ComposeUi.collect(desktops.uiState, c)
        val state = uiState.value as DesktopsState
        val device = state.findDevice(hostId)
        val task = state.findTask(hostId, conversationId)
        val scope = Effects.rememberScope(c)
        val list = ScreenKit.remember(c) { BoardSource(0, 0) } as BoardSource
        val selectedQuestion = ScreenKit.state(c, null)
        val newMessage = ScreenKit.state(c, null)
        val expanded = ScreenKit.state(c, false)
        val untitled = ScreenKit.string(c, R.string.conversation_untitled)
        val project = device?.workspaces?.firstOrNull { it.id == task?.workspaceId }?.name
        ScreenKit.column(c, ScreenKit.tag("conversation.screen"), 8f) {
            // The bar: back, then the first commit's header pill (ScreenContent3 2: the title, ScreenContentLambda 6, and
            // where the task runs), whose tap shows or hides the task's details.
            ScreenKit.row(c, ScreenKit.fillWidth(), 8f) {
                if (onBack != null) ScreenKit.button(c, ScreenKit.PLAIN, ScreenKit.string(c, R.string.action_back), true, "route.back") { onBack.a() }
                val where = if (device == null) "" else if (project == null) device.name else ScreenKit.string(c, R.string.newtask_target).format(device.name, project)
                ScreenContent3(expanded, colors, task, untitled, where, 2).invoke(LayoutScopes.INSTANCE, c, 0)
            }
            // Without the task: the desktops' status, or that the conversation is gone from its desktop.
            if (task == null) {
                ScreenContent2(7, device, uiState).invoke(null, c, 0)
            } else {
                ScreenKit.group(c, if (expanded.value == true) 1 else 2) {
                    if (expanded.value == true) DesktopStatusComposable(task, colors, project, device, untitled, desktops.currentTime(), uiState).invoke(null, c, 0)
                }
                // The task's turns: its messages with their split parts merged (RequestHook 0), in the first commit's list,
                // or the first commit's empty state (MenuContentRenderer 23).
                ScreenKit.group(c, if (task.messages.isEmpty()) 3 else 4) {
                    if (task.messages.isEmpty()) MenuContentRenderer(colors, 23).invoke(LayoutScopes.INSTANCE, c, 0)
                    else ConversationComposable(RequestHook(0, task).invoke() as List<*>, colors).invoke(LayoutScopes.INSTANCE, c, 0)
                }
                // A run that failed for the account's balance says so, with Top up.
                if (auth != null && AppHelpers.isInsufficientBalance(task)) {
                    AppHelpers.showBalanceLow(ComposeUi.collect(auth.stateFlow, c).value as AuthState, auth, null, c as gf0, 0)
                }
                // The status rows of the task's requests (ComposeLambda3 9: its prompt; 8: its settings).
                val prompt = PromptKey(desktops.buildKey(hostId, task.workspaceId, task.id))
                val sent = state.submissions[prompt]
                ScreenKit.group(c, if (sent != null) 5 else 6) { if (sent != null) ComposeLambda3(desktops, prompt, sent, 9).invoke(LayoutScopes.INSTANCE, c, 0) }
                val settings = Key2(hostId, task.id)
                val set = state.submissions[settings]
                ScreenKit.group(c, if (set != null) 7 else 8) { if (set != null) ComposeLambda3(desktops, settings, set, 8).invoke(LayoutScopes.INSTANCE, c, 0) }
                ScreenKit.group(c, if (task.fields.isEmpty()) 9 else 10) { if (task.fields.isNotEmpty()) deliverables(desktops, state, hostId, task, colors, c) }
                val decision = device?.decisions?.firstOrNull { it.threadId == task.id && it.turnId == task.turnId && it.isOpen() }
                val waitingAt = if (decision != null) task.messages.size - 1 else -1
                ConversationFooter(waitingAt, task, emptyList<Any?>(), scope, list, 0, selectedQuestion, decision, device, desktops, hostId,
                    dev, colors, task.messages, 0, newMessage, uiState).invoke(c, 0)
            }
        }
    }

    /**
     * A task's deliverables, each the first commit's row (DeliverableContent 0): its download
     * (TaskRunner 9) keeps the file on the download shelf, and once it is ready its save writes the
     * kept file to the document that the user picks (RelayTask 3; none picked cancels).
     */
    private fun deliverables(desktops: CommandManager, state: DesktopsState, hostId: String, task: RemoteTask, colors: ThemeColors, c: Composer) {
        val context = c.consume(AndroidLocals.LocalContext) as android.content.Context
        val scope = Effects.rememberScope(c)
        val saving = ScreenKit.state(c, "")
        val token = ScreenKit.state(c, "")
        val failed = ScreenKit.state(c, false)
        val save = AppHelpers2.rememberLauncherForActivityResult(fc(4),
            ob1 { RelayTask(scope, saving, token, desktops, context, failed, 3).transform(it) }, c, 0)
        for (field in task.fields) {
            val key = AppHelpers.composeKey(hostId, task.id, field.id)
            ScreenKit.keyed(c, key) {
                DeliverableContent(field, context, colors, state.downloads[key] as DownloadState?, CompletionHandler { ready ->
                    saving.setValue(key)
                    token.setValue((ready as ReadyHandle).handle)
                    save.launch(ready.fileName)
                }, state, hostId, desktops, task).invoke(DefaultHolder.INSTANCE, c, 0)
            }
        }
    }

    /**
     * A team's activity: the first commit's bar (ScreenContentLambda's default case: the to-dos'
     * title, or the reports' for a team the route names, with back), the search store's to-do
     * filter, refresh and more (TodoActionLambda 1, 0 and 2), then the assigned to-dos the store
     * lists (of the named team only, when there is one), each its card (TeamTodoCard), whose
     * answers go to the store (SearchStore.respond).
     */
    @JvmStatic
    fun ProposalContent(store: SearchStore, teamId: String?, onBack: db1?, composer: Composer, changed: Int) {
        val c = composer
        val state = ComposeUi.collect(store.stateHolder, c)
        val menu = ScreenKit.state(c, false)
        val activity = state.value as TeamActivityState
        ScreenKit.column(c, ScreenKit.tag("team.activity"), 8f) {
            val back: Any? = supplier(onBack)
            ScreenContentLambda(teamId as String?, back, activity, menu as ja2, 16).e(c, 0)
            TodoActionLambda(store, state, 1).invoke(null, c, 0)
            ScreenKit.row(c, ScreenKit.fillWidth(), 8f) {
                TodoActionLambda(store, state, 0).invoke(null, c, 0)
                TodoActionLambda(store, state, 2).invoke(null, c, 0)
            }
            personal(store, state, activity, c)
            for (row in activity.todos(teamId)) {
                ScreenKit.keyed(c, row.rowId) {
                    TeamTodoCard(row.todoEntry(), activity.busy, null) { _, response, reason -> store.respond(row, response, reason) }
                }
            }
        }
    }

    /**
     * The personal items among the listed rows (the account's personal to-dos, kept in its task
     * store): New (ScreenContent2 20) opens the new item's page (3), and a row's tap shows its note
     * and due time with Delete (ComposeContentFunction 21, ActionTask2 26); a change that the store
     * refuses shows its error (ComposeLambda3 11).
     */
    private fun personal(store: SearchStore, state: ParcelableMutableState, activity: TeamActivityState, c: Composer) {
        val page = ScreenKit.state(c, 0)
        val selected = ScreenKit.state(c, null)
        ScreenContent2(20, page, state).invoke(null, c, 0)
        val error = activity.personalError
        ScreenKit.group(c, if (error != null) 1 else 2) { if (error != null) ComposeLambda3(11, error, state, store).invoke(LayoutScopes.INSTANCE, c, 0) }
        ScreenKit.group(c, if (page.value == 3) 3 else 4) { if (page.value == 3) newItem(store, page, c) }
        for (row in activity.rows.filter { (it as TaskRow).audience == CommandAudience.PERSONAL }) {
            row as TaskRow
            ScreenKit.keyed(c, row.id) {
                ScreenKit.button(c, ScreenKit.PLAIN, row.title, true, "personal.item.${row.id}") { selected.setValue(if (selected.value == row.id) null else row.id) }
                ScreenKit.group(c, if (selected.value == row.id) 5 else 6) {
                    if (selected.value == row.id) {
                        if (row.note.isNotEmpty()) ScreenKit.text(c, row.note, ScreenKit.BODY)
                        row.dueUtcMs?.let { DueDate(it) }
                        ComposeContentFunction(21, store, TodoRef(row.id, row.revision), selected).invoke(c, 0)
                    }
                }
            }
        }
    }

    /**
     * A new personal item's page: its title and note, the date and time that the pickers set
     * (ActionCallback 14 and 15 ask for one, DialogLambda 2 shows it and its dismissal clears the
     * ask), and its save, which the store commits (SearchStore.create) and which leaves the page.
     */
    private fun newItem(store: SearchStore, page: ParcelableMutableState, c: Composer) {
        val context = c.consume(AndroidLocals.LocalContext) as android.content.Context
        val title = ScreenKit.state(c, "")
        val note = ScreenKit.state(c, "")
        val due = ScreenKit.state(c, null)
        val picker = ScreenKit.state(c, null)
        val dateTime = ScreenKit.remember(c) {
            object : DateTimeState {
                override fun getMillis() = due.value as Long? ?: System.currentTimeMillis()
                override fun setMillis(millis: Long) = due.setValue(millis)
            }
        } as DateTimeState
        ScreenKit.textField(c, title.value as String, ScreenKit.string(c, R.string.knowledge_new_title), true, "personal.new.title") { title.setValue(it) }
        ScreenKit.textField(c, note.value as String, ScreenKit.string(c, R.string.personal_note), true, "personal.new.note") { note.setValue(it) }
        ScreenKit.row(c, ScreenKit.fillWidth(), 8f) {
            ScreenKit.button(c, ScreenKit.OUTLINED, ScreenKit.string(c, R.string.personal_date), true, "personal.new.date") { ActionCallback(picker, 14).a() }
            ScreenKit.button(c, ScreenKit.OUTLINED, ScreenKit.string(c, R.string.personal_time), true, "personal.new.time") { ActionCallback(picker, 15).a() }
        }
        (due.value as Long?)?.let { DueDate(it) }
        val shown = picker.value as Int?
        ScreenKit.keyed(c, shown ?: 0) { if (shown != null) Effects.disposable(c, DialogLambda(shown, context, dateTime, picker), shown) }
        ScreenKit.button(c, ScreenKit.FILLED, ScreenKit.string(c, R.string.ai_action_save), true, "personal.new.save") {
            store.create(title.value as String, note.value as String, due.value as Long?)
            page.setValue(0)
        }
    }

    /**
     * A group chat. Opened on a team or group whose channels the relay hub (ChannelSync) opens (as
     * the groups screen opens a group's channel), it is that team's thread (teamThread); else (a
     * friend's chat) its title with the first commit's chat actions (TeamScreenContent kind 0: its
     * refresh, which retries and reloads the buffer), over the buffer's items as the first commit's
     * chat rows (ChatListItemContent kind 0).
     */
    @JvmStatic
    fun renderSharedPodSheet(buffer: LogBuffer, modifier: Any?, title: String, onBack: db1?, a: Any?, b: Any?, d: Any?, e: Any?,
            f: Any?, composer: Composer, changed: Int, defaults: Int) {
        val c = composer
        val client = buffer.source?.session
        val team = buffer.name
        val channels = ScreenKit.state(c, null)
        androidx.compose.runtime.LaunchedEffect(team) {
            // An id the hub holds no team under (a friend's) fails to load.
            if (client != null && team != null) {
                channels.setValue(try { withContext(client.dispatcher) { client.search.state().readable(team) } } catch (e: Exception) { null })
            }
        }
        val shown = channels.value as List<*>?
        ScreenKit.group(c, if (shown.isNullOrEmpty()) 2 else 1) {
            if (shown.isNullOrEmpty()) chat(buffer, title, onBack, c) else teamThread(client!!, team!!, shown, onBack, c)
        }
    }

    private fun chat(buffer: LogBuffer, title: String, onBack: db1?, c: Composer) {
        val uiState = ComposeUi.collect(buffer.state, c)
        val state = uiState.value as ChatUiState
        val scope = AppSupport.rememberScope(c)
        ScreenKit.column(c, ScreenKit.tag("group.chat"), 8f) {
            ScreenKit.row(c, ScreenKit.fillWidth(), 8f) {
                bar(c, title, onBack)
                TeamScreenContent(null, null, null, buffer, null, scope, uiState).invoke(null, c, 0)
            }
            if (state.loading) ScreenKit.progress(c)
            if (state.items.isEmpty()) ScreenKit.text(c, ScreenKit.string(c, R.string.conversation_no_messages), ScreenKit.BODY)
            val rows = ChatListItemContent(state.items, buffer, uiState, 0)
            LazyColumns.column(c, ScreenKit.tag("group.chat.items"), null, false, SpacedArrangement(8f, null), false,
                { list: Any? -> (list as LazyListScope).items(state.items.size, null, null, rows) })
        }
    }

    /** The channels of [team] whose key this device holds (ChannelCrypto), as the hub loads the team. */
    private suspend fun ChannelSync.readable(team: String): List<TeamPreview> = load(team).let { (device, state) -> ChannelCrypto.channels(device, state) }

    /**
     * A team's thread (TeamThreadScreen) over the channels this device has in it: the first, with
     * the others related, each fed the messages the relay hub (ChannelSync) syncs for it, which
     * reads what the relay holds. A message is an item under its text.
     */
    private fun teamThread(client: ApiClient, team: String, channels: List<*>, onBack: db1?, c: Composer) {
        val hub = client.search.state()
        val model = ScreenKit.remember(c) {
            val byName = channels.associateBy { (it as TeamPreview).title }
            ThreadViewModel(ThreadState(relatedChannels = channels.drop(1).map { (it as TeamPreview).title }), { name ->
                flow {
                    val id = (byName.getValue(name) as TeamPreview).id
                    for (message in withContext(client.dispatcher) { hub.syncChannel(team) }) {
                        if (message.channel == id) emit(ThreadItem(message.id, message.text, message.text, message.at, message.author))
                    }
                }
            }, {}, {})
        } as ThreadViewModel
        TeamThreadScreen(model, (channels.first() as TeamPreview).title) { onBack?.a() }
    }

    /**
     * A new task on a desktop (instance) and workspace: the route's bar, the target line (while the
     * task is being started, the first commit's with its loading indicator, ComposeLambda3 kind 7),
     * the composer with the desktop's chips (ComposerBar's device variant), whose send starts the
     * task, and once the desktop lists the task the way to its conversation (ContentRenderer 6,
     * which hands the task to onUpdate), for the prompt sent from this form only.
     */
    @JvmStatic
    fun NewTaskScreen(desktops: CommandManager, instanceId: String, workspaceId: String, onBack: db1?, onUpdate: ob1?,
            composer: Composer, changed: Int) {
        val c = composer
        val colors = c.consume(LocalThemeColors.KEY) as ThemeColors
        val uiState = ComposeUi.collect(desktops.uiState, c)
        val state = uiState.value as DesktopsState
        val device = state.findDevice(instanceId)
        val workspace = device?.workspaces?.firstOrNull { it.id == workspaceId }
        val request = desktops.buildKey(instanceId, workspaceId, null)
        // Every new task of the workspace shares the key: the form's own is one sent since it opened.
        val before = ScreenKit.remember(c) { state.submissions[PromptKey(request)]?.snapshot?.id ?: "" }
        val submission = state.submissions[PromptKey(request)]?.takeIf { it.snapshot.id != before }
        val starting = submission?.isBusy() == true
        ScreenKit.column(c, ScreenKit.tag("newtask.screen"), 8f) {
            bar(c, ScreenKit.string(c, R.string.device_new_task), onBack)
            ScreenKit.group(c, if (starting) 1 else 2) {
                if (starting) ComposeLambda3(7, device, workspace, colors).invoke(DefaultHolder.INSTANCE, c, 0)
                else ScreenKit.text(c, ScreenKit.string(c, R.string.newtask_target).format(device?.name ?: "—", workspace?.name ?: "—"), ScreenKit.BODY)
            }
            ComposeUi.renderComposer(desktops, state, request, ScreenKit.string(c, R.string.device_new_task), null, 1, true, c, 0, 0)
            ScreenKit.group(c, if (submission != null) 3 else 4) {
                if (submission != null) {
                    ContentRenderer(submission, instanceId, CompletionHandler { onUpdate?.h(it) }, uiState, 6).invoke(DefaultHolder.INSTANCE, c, 0)
                }
            }
        }
    }
}

/** The home screen (RouteContent's default): the desktops' rows with their tasks, search, settings and cloud compute. */
object LoadingHelper {
    /**
     * The assistant's composer (AiComposerBar) over the account's chat session: the field edits the
     * session's draft, the send button sends it (stop stops the running turn), the bot mode exit
     * shows in a bot mode thread, and the voice button dictates into the draft (asking for the
     * microphone first; while it listens, the first commit's stop, ScreenContent2 1); the model chip,
     * which names the chat's model, opens the model sheet; the attach menu's files become the next
     * message's attachments, its bot toggle turns the chat's bot mode on, where the persona chip
     * shows ([personas]). Over the turns, the chat's bar ([chatBar], with the app). Returns whether the
     * selected thread has turns.
     */
    @JvmStatic
    fun assistantComposer(session: ChatSession, shell: DevSession, c: Composer, onManage: db1? = null, app: SyncManager? = null,
            desktops: CommandManager? = null, sent: MutableState? = null): Boolean {
        val chat = ComposeUi.collect(session.state, c).value as ChatMessage
        val shellState = ComposeUi.collect(shell.stateFlow, c)
        val colors = c.consume(LocalThemeColors.KEY) as ThemeColors
        val feedback = c.consume(AndroidLocals.LocalHapticFeedback) as AttachmentList
        val sessionState = ScreenKit.state(c, session)
        val send = ScreenKit.remember(c) { ActionTask2(6, feedback, sessionState, shellState) } as Supplier2
        val thread = chat.draft.threads.firstOrNull { (it as ChatThread).id == chat.draft.selected } as ChatThread?
        val persona = if (thread?.botMode == true) chat.persona() else null
        // A desktop as the home's target: the bar's host mode, whose draft is the desktop's for the target's workspace (else
        // its first) and whose send (ListeningSessionEffect) makes it a task there, keeping the request it sent in sent.
        val host = (shellState.value as UnifiedShellState).activeTarget as? SameAccountHost
        val desks = desktops?.let { ComposeUi.collect(it.uiState, c).value as DesktopsState }
        val device = host?.let { desks?.findDevice(it.deviceId) }
        val entry = device?.workspaces?.let { all -> all.firstOrNull { it.id == host.workspaceId } ?: all.firstOrNull() }
        val request = entry?.let { desktops!!.buildKey(device.id, it.id, null) }
        val draft = if (request != null) desktops!!.localStore.read(request) else chat.draft.draft
        val busy = chat.isRunning()
        val context = c.consume(AndroidLocals.LocalContext) as android.content.Context
        val recognizer = ScreenKit.remember(c) { RecognizerState(context) } as RecognizerState
        val hostSend = request?.let { ListeningSessionEffect(feedback, recognizer, true, it, device, entry, null, desks!!.submissions[PromptKey(it)], draft,
            desks.pendingAttachmentsFor(it), desktops, sent, sessionState, shellState) }
        androidx.compose.runtime.DisposableEffect(recognizer) { onDispose { recognizer.release() } }
        val voiceState = ComposeUi.collect(recognizer.uiState, c)
        // What the dictation heard (the draft it started from, then the words) goes to the draft.
        val heard = ScreenKit.state(c, null) as androidx.compose.runtime.MutableState<Any?>
        (heard.value as String?)?.let { heard.value = null; session.editDraft(it) }
        val baseText = ScreenKit.state(c, draft) as androidx.compose.runtime.MutableState<Any?>
        baseText.value = draft
        val longForm = ScreenKit.state(c, false)
        val language = ScreenKit.state(c, "")
        val dictate = ScreenKit.remember(c) { MultiActionTask(recognizer as Any, longForm as Any, baseText as Any, language as Any, heard as Any, 0) } as Supplier2
        val onPermission = ScreenKit.remember(c) { ActionHandler2(2, dictate, recognizer) } as Transform
        val askMicrophone = AppHelpers2.rememberLauncherForActivityResult(fc(3), ob1 { onPermission.transform(it) }, c, 0)
        val onVoice = ScreenKit.remember(c) { TaskRunner(feedback, recognizer, dictate, askMicrophone, 3) } as Supplier2
        val focus = ScreenKit.state(c, false)
        val pickModel = ScreenKit.state(c, false)
        val pickPersona = ScreenKit.state(c, false)
        // The attach menu's file pickers hand what is picked to the first commit's ListUpdateHandler,
        // which makes it the next message's attachments; what its knowledge item opens is in no file.
        val notHost = ScreenKit.state(c, false)
        val noRequest = ScreenKit.state(c, null)
        val attachError = ScreenKit.state(c, null)
        val onPicked = ScreenKit.remember(c) { ListUpdateHandler(null, session.scope, notHost, noRequest, context, attachError, sessionState) } as Transform
        val pickFiles = AppHelpers2.rememberLauncherForActivityResult(fc(5), ob1 { onPicked.transform(it) }, c, 0)
        chatBar(app, chat, thread, sessionState, c)
        assistantTurns(sessionState, chat, thread, heard as MutableState, focus, colors, c)
        shareBanner(session, shell, (shellState.value as UnifiedShellState).pendingShares, c)
        val modelId = chat.selectedModelId ?: chat.draft.model
        AiComposerBar(request != null, persona, busy, colors, ScreenKit.string(c, R.string.ai_composer_hint), draft,
            Transform { if (request != null) desktops!!.commit(it as String, request) else session.editDraft(it as String) }, device, !busy, sessionState,
            ScreenKit.state(c, false), false, device?.details?.engine ?: "", pickPersona, focus, onVoice, draft.isNotBlank(), ScreenKit.string(c, R.string.ai_send),
            ScreenKit.string(c, R.string.ai_stop), feedback, hostSend ?: send, !busy, pickFiles, pickFiles, Supplier2 { }, ScreenKit.state(c, false),
            pickModel, ScreenKit.state(c, false), (chat.models.firstOrNull { (it as ModelInfo).id == modelId } as ModelInfo?)?.displayName ?: modelId ?: "",
            voiceState).invoke(c, 0)
        val listening = (voiceState.value as DictationUiState).status == SpeechStatus.LISTENING
        ScreenKit.group(c, if (listening) 7 else 8) { if (listening) ScreenContent2(1, recognizer, colors).invoke(null, c, 0) }
        // The model chip's sheet (AppHelpers.ModelSheet) over the chat's models: a row switches the chat's
        // model, retry loads the catalogue again, the catalogue button opens the settings.
        val mode = ScreenKit.state(c, ModelMode.CLOUD)
        ScreenKit.group(c, if (pickModel.value == true) 5 else 6) {
            if (pickModel.value == true) AppHelpers.ModelSheet(chat, mode.value as ModelMode, chat.modelIds.isNotEmpty(), chat.loading || busy,
                ob1 { session.switchModel(it as String); pickModel.setValue(false) }, ob1 { mode.setValue(it) }, db1 { pickModel.setValue(false); onManage?.a() },
                db1 { session.loadModels() }, db1 { pickModel.setValue(false) }, c as gf0, 0)
        }
        personas(session, chat, sessionState, pickPersona, app, colors, c)
        return thread?.turns?.isNotEmpty() == true
    }

    /**
     * The persona chip's sheet (ScreenContent3 1): its rows pick a persona, its button opens the
     * personas' list (ChannelScreen 0: New persona, the personas, whose row picks one, the account's
     * bot catalogue and its chats), whose New persona opens the new persona dialog
     * (AppHelpers.renderEffectHost). Only the presence of the list's header action is read, so it
     * does nothing; its first row's action is in no file, so that row is left out.
     */
    private fun personas(session: ChatSession, chat: ChatMessage, sessionState: MutableState, open: MutableState, app: SyncManager?,
            colors: ThemeColors, c: Composer) {
        val repository = session.personaRepository ?: return
        val listing = ScreenKit.state(c, false)
        val adding = ScreenKit.state(c, false)
        ScreenKit.group(c, if (open.value == true) 13 else 14) {
            if (open.value == true) Sheets.modalSheet(db1 { open.setValue(false) }, ScreenKit.tag("ai.bot.persona.sheet"), null, 0f, null, 0L, 0L,
                0L, null, null, null, { inner: Any?, _: Any? ->
                    ScreenContent3(chat, colors, sessionState, open, listing, 1).invoke(DefaultHolder.INSTANCE, inner, 0)
                }, c, 0, 248)
        }
        // The list's entries are the account's bot catalogue, read through the account's chats buffer while the list shows.
        val buffer = app?.let { ComposeUi.collect(it.logBufferFlow, c).value as LogBuffer? }
        val bots = ScreenKit.state(c, emptyList<Any?>())
        androidx.compose.runtime.LaunchedEffect(listing.value, buffer) {
            if (listing.value == true && buffer != null) {
                bots.setValue(try { buffer.config.fetchBotCatalog() } catch (e: ApiException) { emptyList<Any?>() })
            }
        }
        val list = ScreenKit.remember(c) { BoardSource(0, 0) } as BoardSource
        ScreenKit.group(c, if (listing.value == true) 15 else 16) {
            if (listing.value == true) Sheets.modalSheet(db1 { listing.setValue(false) }, ScreenKit.tag("ai.bot.persona.list"), null, 0f, null, 0L,
                0L, 0L, null, null, null, { inner: Any?, _: Any? ->
                    val c2 = inner as Composer
                    var chats: MutableState? = null
                    ScreenKit.group(c2, if (buffer != null) 1 else 2) {
                        chats = if (buffer != null) ComposeUi.collect(buffer.stateFlow, c2) else ScreenKit.state(c2, ChatUiState())
                    }
                    ChannelScreen(list, repository.getAllPersonas(), null, object : Function2<Any?, Any?, Any?> { override fun invoke(p1: Any?, p2: Any?): Any? = null },
                        Transform { session.switchModel(it as String); listing.setValue(false) }, bots, buffer, chats, adding).invoke(c2, 0)
                }, c, 0, 248)
        }
        ScreenKit.group(c, if (adding.value == true) 17 else 18) {
            if (adding.value == true) AppHelpers.renderEffectHost(db1 { adding.setValue(false) }, repository, c as gf0, 0)
        }
    }

    /**
     * The chat's bar: new chat (ComposeContentFunction 1, with the app) and, on a selected thread,
     * its title, which a tap renames in the first commit's rename dialog: the name's field
     * (ButtonContent 1), its confirm (ScreenContentLambda 1, TaskRunner 0's rename) and cancel
     * (ButtonContent 13).
     */
    private fun chatBar(app: SyncManager?, chat: ChatMessage, thread: ChatThread?, sessionState: MutableState, c: Composer) {
        val renaming = ScreenKit.state(c, null)
        val name = ScreenKit.state(c, "")
        ScreenKit.row(c, ScreenKit.fillWidth(), 8f) {
            if (app != null) ComposeContentFunction(chat, sessionState, app).invoke(c, 0)
            if (thread != null) {
                ScreenKit.button(c, ScreenKit.PLAIN, thread.title ?: ScreenKit.string(c, R.string.conversation_untitled), true, "ai.thread.rename") {
                    name.setValue(thread.title ?: "")
                    renaming.setValue(thread)
                }
            }
        }
        val asked = renaming.value as ChatThread?
        ScreenKit.group(c, if (asked != null) 11 else 12) {
            if (asked != null) d94.a(ResetStateSupplier(renaming, 0), ScreenContentLambda(sessionState, asked, name, renaming, 1), null,
                ButtonContent(renaming, 13), null, ButtonContent(name, 1), null, 0L, 0L, 0L, 0L, null, c, 0, 0, 4)
        }
    }

    /**
     * The selected thread's turns over the composer, each the first commit's turn item
     * (AiTraceItem) in a lazy list, the last one with the running turn's live trace: copy puts a
     * turn's reply on the clipboard, read aloud runs a TextSpeaker, the trace summary and sources
     * open the trace sheet (AppHelpers.TraceSheet), edit hands the prompt to the draft ([toDraft])
     * and the manage menu's delete chat asks before the thread goes (the first commit's confirm,
     * ScreenContentLambda 2, with ButtonContent 13's cancel). What follows the regenerate
     * request is not shown: the button is enabled only while the chat keeps a last query, which
     * nothing sets.
     */
    @JvmStatic
    fun assistantTurns(sessionState: MutableState, chat: ChatMessage, thread: ChatThread?, toDraft: MutableState, focus: MutableState,
            colors: ThemeColors, c: Composer) {
        val context = c.consume(AndroidLocals.LocalContext) as android.content.Context
        val speaker = ScreenKit.remember(c) { TextSpeaker(context).also { it.start() } } as TextSpeaker
        androidx.compose.runtime.DisposableEffect(speaker) { onDispose { speaker.release() } }
        val reading = ComposeUi.collect(speaker.utteranceState, c)
        val language = ScreenKit.state(c, "")
        val regenerate = ScreenKit.state(c, false)
        val menu = ScreenKit.state(c, false)
        val trace = ScreenKit.state(c, null)
        val deleting = ScreenKit.state(c, null)
        val copy = ScreenKit.remember(c) {
            Listener2 { entry ->
                (context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager)
                    .setPrimaryClip(android.content.ClipData.newPlainText("reply", (entry as ChatEntry).reply))
            }
        } as Listener2
        val turns = thread?.turns ?: emptyList<Any?>()
        val item = AiTraceItem(turns.indices.toList(), turns, chat.isRunning(), chat, colors, copy, speaker, language, regenerate, menu,
            trace, reading, toDraft, focus, deleting)
        LazyColumns.column(c, ScreenKit.tag("ai.turns"), null, false, SpacedArrangement(12f, null), false,
            { scope: Any? -> (scope as LazyListScope).items(turns.size, null, null, item) })
        val shown = trace.value as BotTrace?
        ScreenKit.group(c, if (shown != null) 1 else 2) {
            if (shown != null) AppHelpers.TraceSheet(shown, Supplier2 { trace.setValue(null) }, c, 0)
        }
        val asked = chat.draft.threads.firstOrNull { (it as ChatThread).id == deleting.value } as ChatThread?
        ScreenKit.group(c, if (asked != null) 3 else 4) {
            if (asked != null) d94.a(ResetStateSupplier(deleting, 0), ScreenContentLambda(sessionState, asked, colors, deleting, 2), null,
                ButtonContent(deleting, 13), null, null, null, 0L, 0L, 0L, 0L, null, c, 0, 0, 4)
        }
    }

    /**
     * The texts shared from other apps that wait (the shell's pendingShares), as the assistant's share
     * banner (AppHelpers.AssistantShareBanner) over the composer: its action takes the first into the
     * chat's draft and out of the share outbox.
     */
    private fun shareBanner(session: ChatSession, shell: DevSession, shares: List<*>, c: Composer) {
        ScreenKit.group(c, if (shares.isEmpty()) 9 else 10) {
            if (shares.isNotEmpty()) AppHelpers.AssistantShareBanner(shares, Supplier2 {
                val share = shares.first() as ShareItem
                val draft = (session.state.value as ChatMessage).draft.draft
                session.editDraft(listOf(draft, if (share.title.isBlank()) share.text else share.title + ": " + share.text)
                    .filter { it.isNotBlank() }.joinToString("\n"))
                val rest = shell.store.loadShares(shell.pendingShare).filter { it.id != share.id }
                shell.store.saveShares(shell.pendingShare, rest)
                shell.stateFlow.update { UnifiedShellState.copyWith(it as UnifiedShellState, null, null, null, null, null, null, null, null, null,
                    null, null, rest, rest.size, false, null, 0, 2047999) }
            }, c, 0)
        }
    }

    @JvmStatic
    fun placeholder(app: SyncManager?, desktops: CommandManager, narrow: Boolean, render: db1?, onDesktop: ob1, onTask: sb1,
            onSearch: db1, onSettings: db1, onCompute: db1, composer: Composer, changed: Int) {
        val c = composer
        val colors = c.consume(LocalThemeColors.KEY) as ThemeColors
        val state = ComposeUi.collect(desktops.uiState, c).value as DesktopsState
        ScreenKit.column(c, ScreenKit.tag("home.screen"), 8f) {
            ScreenKit.row(c, ScreenKit.fillWidth(), 8f) {
                RouteScreens.menu(c, if (narrow) render else null)
                ScreenKit.button(c, ScreenKit.OUTLINED, ScreenKit.string(c, R.string.route_search), true, "home.search") { onSearch.a() }
                ScreenKit.button(c, ScreenKit.OUTLINED, ScreenKit.string(c, R.string.settings_title), true, "home.settings") { onSettings.a() }
                ScreenKit.button(c, ScreenKit.OUTLINED, ScreenKit.string(c, R.string.home_cloud_direct), true, "home.compute") { onCompute.a() }
            }
            if (!state.loaded && state.loadFailure == null) ScreenKit.text(c, ScreenKit.string(c, R.string.desktops_loading), ScreenKit.CAPTION)
            // A failed load: the first commit's chip (ContentRenderer 0) with its retry (ActionButtonContent 0).
            val failure = state.loadFailure
            ScreenKit.group(c, if (failure != null) 9 else 10) { if (failure != null) ContentRenderer(failure, state, desktops, colors, 0).invoke(LayoutScopes.INSTANCE, c, 0) }
            val shell = app?.let { ComposeUi.collect(it.devSession.stateFlow, c).value as UnifiedShellState }
            val target = shell?.activeTarget as? SameAccountHost
            val hostSheet = ScreenKit.state(c, false)
            if (app != null) ScreenKit.keyed(c, app) { hostSwitcher(app, desktops, state, shell!!, hostSheet, colors, c) }
            if (state.devices.isNotEmpty()) ScreenKit.text(c, ScreenKit.string(c, R.string.desktops_title), ScreenKit.LABEL)
            for (device in state.devices) {
                ScreenKit.keyed(c, device.id) {
                    // The desktop's header row (DesktopStatusComposable kind 0): its name, status and last sync, its first
                    // project with its current model, and the way to open it.
                    val model = device.currentModel?.modelId
                    val modelLabel = device.models.firstOrNull { it.id == model }?.name ?: model ?: ""
                    DesktopStatusComposable(Supplier2 { onDesktop.h(device.id) }, device, colors, state, desktops.currentTime(),
                        device.workspaces.firstOrNull()?.name ?: "", modelLabel).invoke(null, c, 0)
                    decisionBanners(device, colors, onTask, c)
                    for (task in device.tasks) {
                        ScreenKit.button(c, ScreenKit.PLAIN, task.title ?: ScreenKit.string(c, R.string.conversation_untitled), true,
                            "home.task.${task.id}") { onTask.e(device, task) }
                    }
                }
            }
            val session = app?.let { ComposeUi.collect(it.chatSessions, c).value as ChatSession? }
            // The assistant's low-balance banner (ScreenContent2 8) over the account's state.
            if (app != null) ScreenContent2(8, app.authSession, ComposeUi.collect(app.authSession.stateFlow, c)).invoke(null, c, 0)
            var turns = false
            val sent = ScreenKit.state(c, null)
            if (app != null && session != null) ScreenKit.keyed(c, session) { turns = assistantComposer(session, app.devSession, c, onSettings, app, desktops, sent) }
            // The task of the prompt that the composer sent to the target (ContentRenderer 3), once the desktop lists it, opens its conversation.
            val request = sent.value as RoomRequest?
            val task = request?.let { state.submissions[PromptKey(it)]?.command?.result?.taskId }?.takeIf { state.findTask(request.deviceId, it) != null }
            ContentRenderer(task, state.findDevice(request?.deviceId).takeIf { it?.id == target?.deviceId }, ChatLauncher { id, taskId ->
                onTask.e(state.findDevice(id as String), state.findTask(id, taskId as String)) }, colors, 3).invoke(DefaultHolder.INSTANCE, c, 0)
            // Last, as it fills the height that is left, while the thread has no turns; a desktop as the target shows its body there.
            ScreenKit.group(c, if (target != null) 11 else 12) { if (target != null) hostBody(target, desktops, state, hostSheet, colors, onDesktop, c) }
            ScreenKit.group(c, if (turns || target != null) 7 else 8) { if (!turns && target == null) AppHelpers.HomeEmptyState(false, null, c, 0) }
        }
    }

    /**
     * Where the home runs: the first commit's switcher (ScreenLambda 1), which opens the host sheet
     * (AppHelpers.HomeHostSheet: the cloud option, ComposeLambda3 1, then the account's desktops,
     * whose pick is ComposeContentFunction 0: the shell's target, a sync, the sheet closed). What the
     * sheet's add leads to is in no file, so it closes the sheet.
     */
    private fun hostSwitcher(app: SyncManager, desktops: CommandManager, state: DesktopsState, shell: UnifiedShellState, open: MutableState,
            colors: ThemeColors, c: Composer) {
        val target = shell.activeTarget as? SameAccountHost
        val title = target?.let { state.findDevice(it.deviceId)?.name } ?: ScreenKit.string(c, R.string.home_cloud_direct)
        ScreenLambda(colors, open, false, title).invoke(LayoutScopes.INSTANCE, c, 0)
        ScreenKit.group(c, if (open.value == true) 1 else 2) {
            if (open.value == true) {
                val density = c.consume(AndroidLocals.LocalDensity) as bt0
                val sheet = ScreenKit.remember(c) { ModalSheetState(true, density, SheetPosition.Expanded, Transform { true }) } as ModalSheetState
                val cloud = ComposeLambda3(1, Supplier2 { app.devSession.emit(CloudDirectMode.INSTANCE); open.setValue(false) }, shell.activeTarget, colors)
                val pick = ComposeContentFunction(0, app, desktops, open)
                AppHelpers.HomeHostSheet(sheet, listOf<Any?>(cloud) + state.devices, state.refreshing || !state.loaded, db1 { open.setValue(false) },
                    db1 { open.setValue(false) }, sb1 { host, _ -> pick.invoke((host as DeviceInfo).id, null) }, sb1 { _, _ -> null },
                    db1 { desktops.launchSync() }, c as gf0, 0)
            }
        }
    }

    /**
     * The body of a desktop that is the home's target: its items (AppHelpers.assistantMessage)
     * under the chip of why it can't be used now (ComposeLambda3 0), or the pane of a desktop that
     * the list no longer holds (AppHelpers.DesktopMissingPane), whose switch opens the host sheet.
     * The body's model button opens the desktop (onDesktop), whose composer picks the model.
     */
    private fun hostBody(target: SameAccountHost, desktops: CommandManager, state: DesktopsState, sheet: MutableState, colors: ThemeColors,
            onDesktop: ob1, c: Composer) {
        val device = state.findDevice(target.deviceId)
        ScreenKit.group(c, if (device == null) 1 else 2) {
            if (device == null) {
                if (state.loaded) AppHelpers.DesktopMissingPane(desktops, state, ScreenKit.string(c, ConnectionStatusText.stringResourceFor(state.stateOf(target.deviceId))),
                    db1 { sheet.setValue(true) }, c as gf0, 0)
            } else {
                val status = state.stateOf(device.id)
                ScreenKit.group(c, if (status != null) 3 else 4) {
                    if (status != null) ComposeLambda3(0, status, desktops, colors).invoke(LayoutScopes.INSTANCE, c, 0)
                }
                AppHelpers.assistantMessage(desktops, state, desktops.currentTime(), device, device.workspaces.firstOrNull { it.id == target.workspaceId },
                    db1 { onDesktop.h(device.id) }, null, c as gf0, 0)
            }
        }
    }

    /** A desktop's open decisions, each the first commit's banner (ComposeContentFunction 2), whose tap opens its task's conversation. */
    private fun decisionBanners(device: DeviceInfo, colors: ThemeColors, onTask: sb1, c: Composer) {
        for (decision in device.decisions) {
            val task = device.tasks.firstOrNull { it.id == decision.threadId }
            if (task == null || !decision.isOpen()) continue
            ScreenKit.keyed(c, decision.id) {
                val open = androidx.compose.foundation.a.d(ScreenKit.fillWidth(), false, null, null, Supplier2 { onTask.e(device, task) }, 15)
                ScreenKit.column(c, androidx.compose.ui.platform.a.a(open, "home.decision.${decision.id}"), 0f) {
                    ComposeContentFunction(2, colors, decision, device).invoke(c, 0)
                }
            }
        }
    }
}

/**
 * Opens a chat picked on a screen: search's (0) is the account's thread of that id, selected in
 * the chat session (gatewayState's) for the home to show; the others go through the root's chat
 * opener with the chat's id (from the collaboration hub 1, cloud compute 3), or as the group chat
 * route.
 */
class ChannelHandler private constructor(private val open: ob1, private val asGroupChat: Boolean, private val chats: vi3? = null) : ob1 {
    constructor(app: SyncManager, onOpenChat: ob1, gatewayState: vi3, kind: Int) : this(onOpenChat, false, if (kind == 0) gatewayState else null)
    constructor(gatewayState: vi3, app: SyncManager, navigate: ob1) : this(navigate, true)

    override fun h(argument: Any?): Any? = when {
        asGroupChat -> open.h(Route("group-chat", 4, argument as String))
        chats != null -> (chats.getValue() as ChatSession?)?.selectMessage(argument as String).let { open.h(Navigation("home", null, null)) }
        else -> open.h(argument)
    }
}
