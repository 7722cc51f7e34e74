/*
 * The screens that RouteContent picks by route kind and whose bodies the app's own files do not
 * hold: each is its route's bar (title and back) with the ways out its callbacks give, and what
 * the graph's objects it is handed show. The cloud compute screen lists the compute panel
 * (AccountPanelBuilder); the home screen (LoadingHelper.placeholder) lists the desktops and their
 * tasks. ChannelHandler opens a chat picked on these screens.
 */
package app.core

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
        }
    }

    private fun supplier(action: db1?): Supplier2? = action?.let { Supplier2 { it.a() } }

    /**
     * The groups screen of a connected collaboration session: its bar over the team hub's content
     * (TeamScreenContent kind 1) with the group or team the session selected. A group's channel
     * opens the group chat (onGroupChat), a team's reports and the to-dos its activity
     * (onTeamActivity); each comes as an ob1 or a Transform.
     */
    @JvmStatic
    fun renderDeviceSheet(client: ApiClient, onBack: Supplier2?, onGroupChat: Any?, onTeamActivity: Any?, composer: Composer, changed: Int) {
        val c = composer
        val view = ComposeUi.collect(client.view, c)
        // While the screen shows the session it is loaded, and its running operation ends as it leaves.
        Effects.disposable(c, SwitchFunction(29, client), client)
        val mode = ScreenKit.state(c, null)
        val state = view.value as ViewState
        val group = state.groups.firstOrNull { (it as ApiResponse).page.id == state.selectedKey } as ApiResponse?
        val item = if (group != null) null else state.items.firstOrNull { (it as KeyedItem).key == state.selectedKey } as KeyedItem?
        ScreenKit.column(c, ScreenKit.tag("groups.screen"), 8f) {
            ScreenKit.row(c, ScreenKit.fillWidth(), 8f) {
                if (mode.value != null) ScreenKit.button(c, ScreenKit.PLAIN, ScreenKit.string(c, R.string.action_back), true, "route.back") { mode.setValue(null) }
                else if (onBack != null) ScreenKit.button(c, ScreenKit.PLAIN, ScreenKit.string(c, R.string.action_back), true, "route.back") { onBack.invoke() }
                ScreenKit.text(c, ScreenKit.string(c, R.string.route_groups), ScreenKit.TITLE)
            }
            TeamScreenContent(opener(onTeamActivity), view, group, opener(onGroupChat), client, item, mode).invoke(DrawPadding(0f, 0f, 0f, 0f), c, 0)
        }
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
     * The cloud compute screen: the compute panel's rows over the controller's state; onChannel is
     * an ob1 or a Transform. The panel's launch (ContentRenderer 5) opens the provision sheet
     * (PodSheetLambda 0) with its confirm (ContentLambda5 1) once a template is picked; the provision
     * closes it. Each pod has its action row (PodSheetLambda 1), held while an action on it runs.
     */
    @JvmStatic
    fun CloudComputeScreen(controller: SessionController, auth: AuthSession, chat: ChatSession?, dev: DevSession, query: String?,
            onBack: Supplier2?, onChannel: Any?, composer: Composer, changed: Int) {
        val c = composer
        val colors = c.consume(LocalThemeColors.KEY) as ThemeColors
        val uiState = ComposeUi.collect(controller.stateFlow, c)
        val accountState = ComposeUi.collect(auth.stateFlow, c)
        val emptyState = ScreenKit.state(c, false)
        val expandedState = ScreenKit.state(c, null)
        val templateState = ScreenKit.state(c, null)
        val feedback = c.consume(AndroidLocals.LocalHapticFeedback) as AttachmentList
        val state = uiState.value as ChatState
        val balance = (accountState.value as AuthState).balance?.availableMicroUSD ?: 0L
        ScreenKit.column(c, ScreenKit.tag("compute.screen"), 8f) {
            ScreenKit.row(c, ScreenKit.fillWidth(), 8f) {
                if (onBack != null) ScreenKit.button(c, ScreenKit.PLAIN, ScreenKit.string(c, R.string.action_back), true, "route.back") { onBack.invoke() }
                ScreenKit.text(c, ScreenKit.string(c, R.string.compute_quick_sheet_title), ScreenKit.TITLE)
            }
            val panel = AccountPanelBuilder(
                ArrayList<Any?>(state.session.pods), balance, feedback, auth, uiState, accountState, controller, colors, query ?: "",
                emptyState, emptyMap<Any?, Any?>(), null, Transform { (onChannel as? ob1)?.h(it) ?: (onChannel as? Transform)?.transform(it) }, expandedState, emptyList<Any?>(),
            )
            LazyLists.lazyColumn(0, 0, null, null, null, c, null, panel, null, ScreenKit.fillWidth(), null, false, true)
            ScreenKit.group(c, if (emptyState.value == true) 1 else 2) {
                val template = templateState.value as ComputeTemplate?
                if (emptyState.value == true) {
                    val status = if (state.busy) StatusLabel.STARTING else if (template == null) StatusLabel.CHOOSE else StatusLabel.READY
                    PodSheetLambda(colors, status, ArrayList<Any?>(state.session.templates), state.session.stockByTemplate, template?.templateId,
                        state.busy, Transform { templateState.setValue(it) }).invoke(null, c, 0)
                    ScreenKit.group(c, if (template != null) 3 else 4) {
                        if (template != null) ContentLambda5(feedback, controller, template, uiState, templateState, emptyState, colors).invoke(c, 0)
                    }
                }
            }
            for (pod in state.session.pods) {
                ScreenKit.keyed(c, pod.podId) {
                    PodSheetLambda(state.pending.contains(pod.podId), pod, colors, SessionActionTask(feedback, controller, pod, 5),
                        SessionActionTask(feedback, controller, pod, 0), SessionActionTask(feedback, controller, pod, 1),
                        TaskRunner(feedback, expandedState, pod, controller, 7)).invoke(null, c, 0)
                }
            }
        }
    }

    /**
     * A desktop's conversation: its task's details (DesktopStatusComposable) and messages
     * (ConversationComposable) over its footer (ConversationFooter): the decision the task waits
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
        ScreenKit.column(c, ScreenKit.tag("conversation.screen"), 8f) {
            bar(c, task?.title ?: ScreenKit.string(c, R.string.conversation_untitled), onBack)
            // Without the task: the desktops' status, or that the conversation is gone from its desktop.
            if (task == null) {
                ScreenContent2(7, device, uiState).invoke(null, c, 0)
            } else {
                val project = device?.workspaces?.firstOrNull { it.id == task.workspaceId }?.name
                DesktopStatusComposable(task, colors, project, device, ScreenKit.string(c, R.string.conversation_untitled),
                    desktops.currentTime(), uiState).invoke(null, c, 0)
                // The task's turns: its messages with their split parts merged (RequestHook 0), in the first commit's list.
                ConversationComposable(RequestHook(0, task).invoke() as List<*>, colors).invoke(LayoutScopes.INSTANCE, c, 0)
                // A run that failed for the account's balance says so, with Top up.
                if (auth != null && AppHelpers.isInsufficientBalance(task)) {
                    AppHelpers.showBalanceLow(ComposeUi.collect(auth.stateFlow, c).value as AuthState, auth, null, c as gf0, 0)
                }
                val decision = device?.decisions?.firstOrNull { it.threadId == task.id && it.turnId == task.turnId && it.isOpen() }
                val waitingAt = if (decision != null) task.messages.size - 1 else -1
                ConversationFooter(waitingAt, task, emptyList<Any?>(), scope, list, 0, selectedQuestion, decision, device, desktops, hostId,
                    dev, colors, task.messages, 0, newMessage, uiState).invoke(c, 0)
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
            for (row in activity.todos(teamId)) {
                ScreenKit.keyed(c, row.rowId) {
                    TeamTodoCard(row.todoEntry(), activity.busy, null) { _, response, reason -> store.respond(row, response, reason) }
                }
            }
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
                        if (message.channel == id) emit(ThreadItem(message.id, message.text, message.text, message.at))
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
     * which hands the task to onUpdate).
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
        val submission = state.submissions[PromptKey(request)]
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
     * microphone first); the model chip opens the model sheet. Attaching is off: no caller shows
     * where picked files go. Returns whether the selected thread has turns.
     */
    @JvmStatic
    fun assistantComposer(session: ChatSession, shell: DevSession, c: Composer, onManage: db1? = null): Boolean {
        val chat = ComposeUi.collect(session.state, c).value as ChatMessage
        val shellState = ComposeUi.collect(shell.stateFlow, c)
        val colors = c.consume(LocalThemeColors.KEY) as ThemeColors
        val feedback = c.consume(AndroidLocals.LocalHapticFeedback) as AttachmentList
        val sessionState = ScreenKit.state(c, session)
        val send = ScreenKit.remember(c) { ActionTask2(6, feedback, sessionState, shellState) } as Supplier2
        val thread = chat.draft.threads.firstOrNull { (it as ChatThread).id == chat.draft.selected } as ChatThread?
        val persona = if (thread?.botMode == true) chat.persona() else null
        val draft = chat.draft.draft
        val busy = chat.isRunning()
        val context = c.consume(AndroidLocals.LocalContext) as android.content.Context
        val recognizer = ScreenKit.remember(c) { RecognizerState(context) } as RecognizerState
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
        assistantTurns(session, chat, thread, heard as MutableState, focus, colors, c)
        shareBanner(session, shell, (shellState.value as UnifiedShellState).pendingShares, c)
        AiComposerBar(false, persona, busy, colors, ScreenKit.string(c, R.string.ai_composer_hint), draft,
            Transform { session.editDraft(it as String) }, null, !busy, sessionState, ScreenKit.state(c, false), false, "",
            ScreenKit.state(c, false), focus, onVoice, draft.isNotBlank(), ScreenKit.string(c, R.string.ai_send),
            ScreenKit.string(c, R.string.ai_stop), feedback, send, false, null, null, null, ScreenKit.state(c, false),
            pickModel, ScreenKit.state(c, false), chat.selectedModelId ?: chat.draft.model ?: "",
            voiceState).invoke(c, 0)
        // The model chip's sheet (AppHelpers.ModelSheet) over the chat's models: a row switches the chat's
        // model, retry loads the catalogue again, the catalogue button opens the settings.
        val mode = ScreenKit.state(c, ModelMode.CLOUD)
        ScreenKit.group(c, if (pickModel.value == true) 5 else 6) {
            if (pickModel.value == true) AppHelpers.ModelSheet(chat, mode.value as ModelMode, chat.modelIds.isNotEmpty(), chat.loading || busy,
                ob1 { session.switchModel(it as String); pickModel.setValue(false) }, ob1 { mode.setValue(it) }, db1 { pickModel.setValue(false); onManage?.a() },
                db1 { session.loadModels() }, db1 { pickModel.setValue(false) }, c as gf0, 0)
        }
        return thread?.turns?.isNotEmpty() == true
    }

    /**
     * The selected thread's turns over the composer, each the first commit's turn item
     * (AiTraceItem) in a lazy list, the last one with the running turn's live trace: copy puts a
     * turn's reply on the clipboard, read aloud runs a TextSpeaker, the trace summary and sources
     * open the trace sheet (AppHelpers.TraceSheet), edit hands the prompt to the draft ([toDraft])
     * and the manage menu's delete chat asks before the thread goes. What follows the regenerate
     * request is not shown: the button is enabled only while the chat keeps a last query, which
     * nothing sets.
     */
    @JvmStatic
    fun assistantTurns(session: ChatSession, chat: ChatMessage, thread: ChatThread?, toDraft: MutableState, focus: MutableState,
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
        val asked = deleting.value as String?
        ScreenKit.group(c, if (asked != null) 3 else 4) {
            if (asked != null) {
                ScreenKit.confirmRow(c, ScreenKit.string(c, R.string.ai_thread_delete) + "?", ScreenKit.string(c, R.string.ai_thread_delete),
                    ScreenKit.string(c, R.string.action_cancel), { deleting.setValue(null); session.deleteThread(asked) }, { deleting.setValue(null) })
            }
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
            if (state.devices.isNotEmpty()) ScreenKit.text(c, ScreenKit.string(c, R.string.desktops_title), ScreenKit.LABEL)
            for (device in state.devices) {
                ScreenKit.keyed(c, device.id) {
                    // The desktop's header row (DesktopStatusComposable kind 0): its name, status and last sync, its first
                    // project with its current model, and the way to open it.
                    val model = device.currentModel?.modelId
                    val modelLabel = device.models.firstOrNull { it.id == model }?.name ?: model ?: ""
                    DesktopStatusComposable(Supplier2 { onDesktop.h(device.id) }, device, colors, state, desktops.currentTime(),
                        device.workspaces.firstOrNull()?.name ?: "", modelLabel).invoke(null, c, 0)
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
            if (app != null && session != null) ScreenKit.keyed(c, session) { turns = assistantComposer(session, app.devSession, c, onSettings) }
            // Last, as it fills the height that is left, while the thread has no turns.
            ScreenKit.group(c, if (turns) 7 else 8) { if (!turns) AppHelpers.HomeEmptyState(false, null, c, 0) }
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
