/*
 * Holds the desktops state for one app id in a single MutableStateFlow and runs the commands that
 * change it: prompt submissions, decisions, task changes and per-device overrides. Submissions are
 * restored from sourceLoader at construction, written back through applyState, and polled through
 * AccountFetcher until they leave the pending state. Reloads of the desktop list run through
 * runSync, and restartSync and joinSync share one syncJob so callers can wait on a fresh list.
 * Drafts go into localStore through commit, with a flush loop guarded by lock. Work is launched in
 * scope; reset cancels that scope's SupervisorJob and sets active to false, and after that most
 * entry points return without doing anything.
 */
package app.core

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * When list is non-null it is used as the restored entries and sourceLoader.load is skipped. When
 * synchronous is true, the restored state is marked with a storage failure.
 */
class CommandManager(
    @JvmField val appId: String,
    val remoteSource: DelegatingRepository,
    @JvmField val localStore: LocalStore,
    @JvmField val sourceLoader: SourceLoader,
    em: CoroutineScope,
    val clock: Clock,
    val limits: Limits,
    @JvmField val reporter: GatewayClient,
    val dispatcher: CoroutineContext,
    list: List<SourceEntry>?,
    synchronous: Boolean,
    val retrier: Retrier,
) : DesktopViewModel() {

    /**
     * This SupervisorJob is a child of the parent scope's Job, so cancelling the parent also stops
     * this work. A failing child coroutine does not cancel its siblings, and reset cancels every
     * coroutine launched in scope through this one job.
     */
    val updateQueue = SupervisorJob(em.coroutineContext[Job])
    @JvmField val scope = CoroutineScope(em.coroutineContext + updateQueue)
    val requests = LinkedHashMap<Key3, Job>()
    val inFlight = LinkedHashSet<Key3>()
    /**
     * Maps each key to the last job enqueueFetch started for it. Entries are not removed; a
     * finished job is replaced on the next call for the same key.
     */
    val keyedJobs = LinkedHashMap<Key3, Job>()
    val fetcher = AccountFetcher(remoteSource)

    /**
     * Every change to the desktops goes through state.update on this flow. stateFlow is the same
     * object, and stateView is the read-only view that the init block publishes as uiState.
     */
    @JvmField val state = MutableStateFlow(DesktopsState())
    @JvmField val stateFlow: MutableStateFlow<DesktopsState> = state
    @JvmField val stateView = ReadonlyStateFlow(state)

    init {
        uiState = stateView
    }

    /**
     * saveJob is the sync started while activeCount is above zero; token or selection changes
     * cancel it and start it again. syncJob is the latest runSync deferred, shared by restartSync
     * and joinSync.
     */
    var saveJob: Job? = null
    var syncJob: Deferred<Unit>? = null
    var activeCount = 0

    @JvmField val pendingUpdates = LinkedHashMap<String, FieldDescriptor>()
    /**
     * Maps each login to its token. currentToken takes the last value in insertion order; putting
     * an existing login back again keeps that login's original position in a LinkedHashMap.
     */
    val tokens = LinkedHashMap<String, String>()
    /**
     * Optimistic per-device details and task values, tagged with the revision that produced them.
     * applyOverrides layers these onto each device a sync loads, so a reload does not show the old
     * values before syncOverride settles.
     */
    @JvmField val overrides = LinkedHashMap<String, ResolvedEntry>()
    /**
     * The device's details and task values as they were before its first pending override.
     * applyResolved puts them back when an override is rejected.
     */
    val resolvedStates = LinkedHashMap<String, ResolvedOverrides>()
    /**
     * The merged edit that syncOverride sends for each device. Its revision tells the loop whether
     * a newer edit arrived while it waited.
     */
    val savedEntries = LinkedHashMap<String, SavedEntry>()
    val loadJobs = LinkedHashMap<String, Job>()
    /**
     * The joinSync waiter that syncOverride is parked on. applyOverride cancels it so a new edit
     * is picked up without waiting for the sync.
     */
    val retryJobs = LinkedHashMap<String, Job>()

    /**
     * A single counter shared by all devices, raised once per applyOverride call.
     */
    var revision = 0L
    /**
     * Guards flushing and flushJob, which commit, launchFlush and reset touch from different
     * threads.
     */
    @JvmField val lock = Any()
    @JvmField var flushing = false
    @JvmField var flushJob: Job? = null

    /**
     * Incremented every time a request's pending attachments change. applyState compares it with
     * the value recorded when the prompt was sent.
     */
    val failureCounts = LinkedHashMap<RoomRequest, Long>()
    // The same counts under the name the Java callers read them by.
    @JvmField val pendingCounts = failureCounts
    /**
     * For each prompt key: the id of the sent snapshot and the attachment counter at send time.
     */
    val pendingTokens = LinkedHashMap<Key3, Pair<String, Long>>()

    /**
     * Set to false by reset; nothing here sets it back to true.
     */
    @Volatile
    @JvmField var active = true
    // Told each time a sync has read the desktops (OpenSessionJob hands it the host's bridge).
    var onDesktopsRead: (() -> Unit)? = null
    /**
     * Called after each successful sync. The flag is true when a refresh was already showing and
     * the loaded device list matches the one shown before.
     */
    var onRefreshed: (Boolean) -> Unit = {}
    /**
     * The selected device and task. When its device is known, runSync fetches only that device.
     */
    var pendingPair: Pair<String, String>? = null

    init {
        val entries = list ?: sourceLoader.load(appId)

        // A storage problem is reported when the caller asks for it or when
        // entries were dropped while loading from either store.
        val storageFailed = if (!synchronous) {
            // Each counter is read and reset to zero under its store's lock, so a drop is reported
            // only once. localStore is checked only when sourceLoader reported nothing;
            // ensureLoaded runs first so that changeCount covers the load.
            if (list == null) {
                val pending = synchronized(sourceLoader.lock) {
                    val count = sourceLoader.pendingCount
                    sourceLoader.pendingCount = 0
                    count
                }
                if (pending > 0) {
                    true
                } else {
                    val changes = synchronized(localStore) {
                        localStore.ensureLoaded()
                        val count = localStore.changeCount
                        localStore.changeCount = 0
                        count
                    }
                    changes > 0
                }
            } else {
                // A list passed in by the caller is never treated as a storage failure.
                false
            }
        } else {
            true
        }

        val restored = ArrayList<Pair<Key3, Boundary>>()
        for (entry in entries) {
            val parts = entry.key.split("\u001e")
            val key: Key3? = if (parts[0] == "p" && parts.size == 4) {
                PromptKey(RoomRequest(appId, parts[1], parts[2], if (parts[3] == "n") null else parts[3].drop(1)))
            } else if (parts[0] == "t" && parts.size == 3) {
                Key2(parts[1], parts[2])
            } else if (parts[0] == "d" && parts.size == 3) {
                DecisionKey(parts[1], parts[2])
            } else {
                null
            }
            if (key != null) {
                restored.add(key to entry.submission)
            }
        }
        // If two entries map to equal keys, the later one wins.
        val storedState = restored.toMap()
        state.update {
            it.copy(
                submissions = storedState,
                journalFailure = if (storageFailed) StorageMode.STORAGE else it.journalFailure,
            )
        }
        // Restored submissions that were dispatched, are still pending and have a known state
        // resume polling. UNKNOWN ones were interrupted before their outcome was stored, so they
        // are left for replay or staleReason to handle.
        for ((key, value) in storedState) {
            if (value.dispatch != null && value.isPending() && value.state != CommandState.UNKNOWN) {
                enqueueFetch(key) { processDecision(key) }
            }
        }
    }

    /**
     * After a suspension, this tells whether the key still holds this very submission, matched by
     * snapshot id, rather than a newer one.
     */
    fun isCurrent(key: Key3, submission: Boundary): Boolean {
        if (active) {
            val current = stateView.value.submissions[key]
            if (current?.snapshot?.id == submission.snapshot.id) {
                return true
            }
        }
        return false
    }

    /**
     * Shows a device edit at once and sends it in the background. The edit is merged with any
     * unsent saved edit, given a new revision, and written into overrides and the shown device.
     * Then one syncOverride loop per device sends it, unless a loop is already running; that loop
     * picks up the newer entry itself.
     */
    fun applyOverride(
        deviceId: String,
        action: String,
        taskId: String = "",
        model: String? = null,
        engine: String? = null,
        version: String? = null,
        label: String? = null,
        enabled: Boolean? = null,
        visible: Boolean? = null,
    ) {
        // Edits are refused while the device has a submission in progress or after reset.
        if (!(active && stateView.value.activeSubmission(deviceId) == null)) {
            scope.launch { }
            return
        }
        // Input that CommandSnapshots rejects only sets a failure notice for the device; no state
        // changes.
        val snapshot = try {
            CommandSnapshots.create(action, taskId, model, engine, version, label, enabled, visible, null)
        } catch (e: SessionException) {
            setFailure("" + deviceId, InvalidResult(e.reason))
            scope.launch { }
            return
        }

        val device = stateView.value.findDevice(deviceId)
        // The pre-override values are captured on the first edit only, so a later rollback returns
        // to the server values rather than to an earlier edit.
        val resolved = resolvedStates.getOrPut(deviceId) { ResolvedOverrides(device?.details) }
        if (snapshot.taskId.length > 0 && !resolved.tasks.containsKey(snapshot.taskId) && device != null) {
            val task = device.tasks.firstOrNull { it.id == snapshot.taskId }
            if (task != null) {
                resolved.tasks[snapshot.taskId] = TaskOverride(task.model, task.botPersonaId, task.roleId)
            }
        }

        var saved = savedEntries[deviceId]
        // An unsent entry for a different task is ignored, so its fields are not merged into this
        // one. For example, saved task "a" and new task "b" start from nothing, while an empty
        // task id on either side keeps the saved entry.
        if (saved == null || saved.taskId.length != 0 && snapshot.taskId.length != 0 && saved.taskId != snapshot.taskId) {
            saved = null
        }
        // Engine falls back to the saved one. Version keeps the saved value only when the merged
        // engine is null or "forge". Label, enabled and visible keep theirs only when it is null
        // or "". For example, saved version "2" with a new engine "x" becomes null.
        val newEngine = snapshot.engine() ?: saved?.engine
        val newVersion = snapshot.version()
            ?: if (newEngine != null && newEngine != "forge" || saved == null) null else saved.version
        val newLabel = snapshot.label()
            ?: if (newEngine != null && newEngine != "" || saved == null) null else saved.label
        val newEnabled = snapshot.enabled()
            ?: if (newEngine != null && newEngine != "" || saved == null) null else saved.enabled
        val newVisible = snapshot.visible()
            ?: if (newEngine != null && newEngine != "" || saved == null) null else saved.visible

        // syncOverride compares this revision to see whether a newer edit replaced the one it
        // sent.
        val nextRevision = revision + 1L
        revision = nextRevision

        var savedAction = snapshot.actionName()
        if (savedAction.length == 0) {
            savedAction = saved?.action ?: ""
        }
        var savedTask = snapshot.taskId
        if (savedTask.length == 0) {
            savedTask = saved?.taskId ?: ""
        }
        val savedModel = ColorUtils.getParam("model", snapshot.params()) ?: saved?.model
        val savedRole = ColorUtils.getParam("roleId", snapshot.params()) ?: saved?.roleId
        savedEntries[deviceId] = SavedEntry(
            nextRevision, savedAction, savedTask, savedModel, newEngine, newVersion, newLabel, newEnabled, newVisible, savedRole,
        )

        // The starting point is the current override, then the captured server details, then all
        // nulls.
        val base = overrides[deviceId]?.details
            ?: resolved.details
            ?: DeviceDetails(null, null, null, null, null, null, null, null, null)
        val detailsEngine = snapshot.engine() ?: base.engine
        // An explicit version wins. With no new engine, or with "forge", the base version stays.
        // Any other new engine clears it to "".
        val detailsVersion = when {
            snapshot.version() != null -> snapshot.version()
            snapshot.engine() == null || snapshot.engine() == "forge" -> base.version
            else -> ""
        }
        val details = DeviceDetails(
            ColorUtils.getParam("model", snapshot.params()) ?: base.model,
            detailsEngine,
            detailsVersion,
            snapshot.label() ?: base.label,
            snapshot.enabled() ?: base.enabled,
            snapshot.visible() ?: base.visible,
            ColorUtils.getParam("roleId", snapshot.params()) ?: base.roleId,
            base.note,
            clock.now(),
        )

        // A fresh map is built, so the previous ResolvedEntry's task map is left untouched.
        val taskOverrides = LinkedHashMap(overrides[deviceId]?.tasks ?: emptyMap())
        if (snapshot.taskId.length > 0) {
            val previous = taskOverrides[snapshot.taskId]
            taskOverrides[snapshot.taskId] = Triple(
                ColorUtils.getParam("model", snapshot.params()) ?: previous?.first,
                snapshot.label() ?: previous?.second,
                ColorUtils.getParam("roleId", snapshot.params()) ?: previous?.third,
            )
        }
        overrides[deviceId] = ResolvedEntry(nextRevision, details, taskOverrides)
        // The new edit clears any earlier notice for this device.
        setFailure("" + deviceId, null)

        state.update { current ->
            current.copy(devices = current.devices.map { if (it.id == deviceId) applyOverrides(it) else it })
        }

        // Cancelling the parked waiter ends the join in a running loop. The loop then sees the
        // changed revision, keeps the new entry and goes around again.
        retryJobs.remove(deviceId)?.cancel(null)
        val running = loadJobs[deviceId]
        if (running != null && running.isActive) {
            return
        }
        // The job is stored in loadJobs before it starts, so the map holds it even if the body
        // runs at once.
        val job = scope.launch(start = CoroutineStart.LAZY) { syncOverride(deviceId) }
        loadJobs[deviceId] = job
        job.start()
    }

    /**
     * Runs the action under the prompt's key through enqueueFetch, so calling again while a send
     * is still running returns the job that is already running.
     */
    fun submitPrompt(request: RoomRequest, action: PromptAction? = null) {
        enqueueFetch(PromptKey(request)) { action?.invoke(request) }
    }

    /**
     * The composer's send: the request's draft and attachments go to its desktop as a prompt, a new
     * task in the request's workspace or, for a task (subId), its next turn. Once the server has it
     * the draft is cleared, unless it changed meanwhile, and [onSent] runs; then the submission is
     * followed until the desktops list shows it.
     */
    fun sendPrompt(request: RoomRequest, onSent: PromptAction? = null) = submitPrompt(request) {
        val key = PromptKey(request)
        val text = localStore.get(request).trim()
        val attachments = stateView.value.attachments(request)
        // Nothing is sent after reset, when there is neither text nor an attachment, or while an
        // earlier submission for this key is busy.
        if (!active || text.isEmpty() && attachments.isEmpty() || stateView.value.submissions[key]?.isBusy() == true) {
            return@submitPrompt
        }
        val details = stateView.value.findDevice(request.deviceId)?.details
        val snapshot = CommandSnapshots.prompt(request, text, attachments, details?.model, details?.engine)
        // applyState uses this pair later to clear attachments only if they did not change after
        // this send.
        pendingTokens[key] = snapshot.id to (failureCounts[request] ?: 0L)
        val sent = fetchAndStore(key, request.deviceId, snapshot) {
            // The callback runs once the dispatch is acknowledged. The draft is cleared only if it
            // still equals the text that was sent, so edits typed meanwhile are kept.
            if (localStore.get(request).trim() == text) commit("", request)
            onSent?.invoke(request)
        }
        // A null result means storage failed or the submission was replaced, so there is nothing
        // to poll.
        if (sent != null) processDecision(key)
    }

    /**
     * A null error removes the entry for s from downloads; otherwise the entry is set or replaced.
     */
    fun setError(s: String, jy: ErrorState?) {
        state.update {
            val map = if (jy == null) {
                it.downloads - s
            } else {
                it.downloads + (s to jy)
            }
            it.copy(downloads = map)
        }
    }

    /**
     * Writes s as the draft only while no busy submission exists for the request.
     */
    fun retryIfNeeded(s: String, qy: RoomRequest) {
        if (active) {
            val sy = stateView.value.submissions[PromptKey(qy)]
            if (sy == null || !sy.isBusy()) {
                commit(s, qy)
            }
        }
    }

    /**
     * The visible token is the last one in tokens. Only a change to it matters. With observers
     * present, the running save sync is restarted. Otherwise a sync is scheduled only if a token
     * is now present, so removing the last token with no observers does nothing further.
     */
    fun setToken(login: String, token: String?) {
        val oldToken = currentToken()
        if (token == null) {
            tokens.remove(login)
        } else {
            tokens[login] = token
        }
        val newToken = currentToken()

        if (newToken != oldToken) {
            if (activeCount > 0) {
                saveJob?.cancel(null)
                saveJob = null
                startSave()
                return
            }
            if (newToken != null) {
                scheduleFlush()
            }
        }
    }

    /**
     * A null notice removes the entry for s; otherwise the entry is set or replaced.
     */
    fun setFailure(s: String, ij: DeviceNotice?) {
        state.update {
            val map = if (ij == null) {
                it.notices - s
            } else {
                it.notices + (s to ij)
            }
            it.copy(notices = map)
        }
    }

    /**
     * Persists the submission first, on dispatcher unless it is EmptyCoroutineContext, and then
     * updates the flow. A submission that has an error is removed from storage but still kept in
     * memory. A storage exception propagates before the flow changes.
     */
    suspend fun applyState(dl: Key3, sy: Boundary?) {
        if (dispatcher === EmptyCoroutineContext) {
            if (sy != null && sy.error == null) {
                sourceLoader.save(sy, appId, dl.storageKey())
            } else {
                sourceLoader.remove(appId, dl.storageKey())
            }
        } else {
            withContext(dispatcher) {
                if (sy != null && sy.error == null) {
                    sourceLoader.save(sy, appId, dl.storageKey())
                } else {
                    sourceLoader.remove(appId, dl.storageKey())
                }
            }
        }

        // The earlier value is read before the update so that a move into the failed state can be
        // detected.
        val previous = stateView.value.submissions[dl]
        state.update {
            val map = if (sy == null) it.submissions - dl else it.submissions + (dl to sy)
            it.copy(submissions = map)
        }

        // On completion, the pending attachments are cleared only if the counter still matches the
        // one recorded at send time. For example, if 3 was recorded and the user then added a
        // file, making it 4, the new file stays. A failure drops the record without clearing
        // anything.
        if (dl is PromptKey && sy != null) {
            val snapshot = sy.snapshot
            if (sy.isCompleted()) {
                val pending = pendingTokens[dl]
                if (pending != null && pending.first == snapshot.id) {
                    pendingTokens.remove(dl)
                    val request = dl.request
                    // Attachments are cleared only if nothing changed them since the submission
                    if ((failureCounts[request] ?: 0L) == pending.second) {
                        bumpCounter(request)
                    }
                }
            } else if (sy.error != null || sy.isFailed()) {
                val pending = pendingTokens[dl]
                if (pending != null && pending.first == snapshot.id) {
                    pendingTokens.remove(dl)
                }
            }
        }
        // On the first move into the failed state, the sent text returns to an empty draft so it
        // is not lost. A draft the user has already typed is left alone.
        if (dl is PromptKey && sy != null && sy.isFailed() && (previous == null || !previous.isFailed())) {
            val request = dl.request
            if (localStore.get(request).length == 0) {
                commit(sy.snapshot.text(), request)
            }
        }
    }

    /**
     * Selecting sets the pair. Deselecting clears it only when it is the current pair. A real
     * change restarts the save sync while anything observes.
     */
    fun selectTask(deviceId: String, taskId: String, selected: Boolean) {
        var pair: Pair<String, String>? = deviceId to taskId
        if (selected || pendingPair == pair) {
            if (!selected) {
                pair = null
            }
            if (pair != pendingPair) {
                pendingPair = pair
                if (activeCount > 0) {
                    saveJob?.cancel(null)
                    saveJob = null
                    startSave()
                }
            }
        }
    }

    /**
     * The loop clears flushing before each save. If commit sets it again during the save, another
     * pass follows; when the flag is found clear, the loop removes itself from flushJob under the
     * same lock.
     */
    fun launchFlush() {
        val job = scope.launch(dispatcher, CoroutineStart.LAZY) {
            while (true) {
                synchronized(lock) {
                    if (!flushing) {
                        flushJob = null
                        return@launch
                    }
                    flushing = false
                }
                localStore.save()
            }
        }
        // The check and the assignment happen under lock, together with commit's flag setting. A
        // job created while another flush is active, or after reset, is cancelled before it ever
        // starts.
        synchronized(lock) {
            val running = flushJob
            if (!active || running != null && running.isActive) {
                job.cancel(null)
                return
            }
            flushJob = job
        }
        job.start()
    }

    fun startSave() {
        if (saveJob == null && active) {
            saveJob = scope.launch { restartSync(null) }
        }
    }

    // How the host lets go of the previous account's desktops.
    fun release() = reset()

    /**
     * active is cleared first so that running loops stop at their next check, and cancelling
     * updateQueue stops every coroutine in scope. The flow state, including submissions, and
     * keyedJobs are not cleared here.
     */
    fun reset() {
        active = false
        updateQueue.cancel(null)
        saveJob?.cancel(null)
        saveJob = null
        synchronized(lock) {
            flushing = false
            flushJob?.cancel(null)
            flushJob = null
        }
        tokens.clear()
        overrides.clear()
        resolvedStates.clear()
        savedEntries.clear()
        for (kr in retryJobs.values) {
            kr.cancel(null)
        }
        retryJobs.clear()
        for (kr in loadJobs.values) {
            kr.cancel(null)
        }
        loadJobs.clear()
        failureCounts.clear()
        pendingTokens.clear()
    }

    /**
     * With EmptyCoroutineContext the draft is written and saved inline, and draftRevision is
     * raised whenever the text differed. Otherwise it is raised only when put reports a change,
     * and saving is left to the flush loop, which is started only if none is active.
     */
    fun commit(s: String, qy: RoomRequest) {
        if (dispatcher === EmptyCoroutineContext) {
            if (localStore.get(qy) != s) {
                if (localStore.put(s, qy)) {
                    localStore.save()
                }
                state.update { it.copy(draftRevision = it.draftRevision + 1) }
            }
        } else if (localStore.put(s, qy)) {
            state.update { it.copy(draftRevision = it.draftRevision + 1) }
            val running = synchronized(lock) {
                flushing = true
                val job = flushJob
                job != null && job.isActive
            }
            if (!running) {
                launchFlush()
            }
        }
    }

    /**
     * Sends the submission, with z choosing fetchExpanded. On dispatch, a copy in the UNKNOWN
     * state is persisted first, so a restart knows the outcome was not recorded. If the key was
     * replaced meanwhile, the dispatch is only marked interrupted. Returns the stored result, or
     * null when the key was replaced or the dispatch-time save failed.
     */
    suspend fun fetchWithRetry(
        dl: Key3,
        sy: Boundary,
        z: Boolean,
        ob: suspend () -> Unit,
    ): Boundary? {
        val initialSubmission = Boundary(sy.id, sy.snapshot, CommandState.UNKNOWN, sy.dispatch, null, 0L)

        var interrupted = false
        var storageFailed = false
        val onDispatch: suspend () -> Unit = {
            if (isCurrent(dl, sy)) {
                try {
                    applyState(dl, initialSubmission)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    storageFailed = true
                }
                ob()
            } else {
                interrupted = true
            }
        }

        var result = if (!z) {
            fetcher.fetch(sy, onDispatch)
        } else {
            fetcher.fetchExpanded(sy, onDispatch)
        }

        if (isCurrent(dl, sy)) {
            if (!storageFailed) {
                // If the key was replaced before dispatch and the result is still busy, the
                // UNKNOWN copy is stored instead of a live state.
                if (interrupted && result.isBusy()) {
                    result = initialSubmission
                }
                applyState(dl, result)
                return result
            }
            // The dispatch-time save failed, so the UNKNOWN copy is kept only in memory and
            // RECOVERY is shown.
            state.update {
                it.copy(
                    submissions = it.submissions + (dl to initialSubmission),
                    journalFailure = StorageMode.RECOVERY,
                )
            }
        }
        return null
    }

    /**
     * For a prompt that failed, or that was dispatched with no recorded outcome, returns its text
     * when the current draft does not already contain it; otherwise returns null.
     */
    fun staleReason(dl: Key3): String? {
        val prompt = dl as? PromptKey
        if (prompt != null) {
            val request = prompt.request
            val sy = stateView.value.submissions[dl]
            if (sy != null) {
                val awaiting = sy.dispatch != null && sy.error == null && sy.state == CommandState.UNKNOWN
                if (sy.isFailed() || awaiting) {
                    val text = sy.snapshot.text()
                    if (text.length > 0 && !localStore.get(request).contains(text)) {
                        return text
                    }
                }
            }
        }
        return null
    }

    /**
     * The count never drops below zero; for example, two decrements from 1 leave 0. Reaching zero
     * stops the save sync, and any positive count makes sure one is running.
     */
    fun updateActiveCount(z: Boolean) {
        activeCount = maxOf(0, activeCount + (if (z) 1 else -1))
        if (activeCount == 0) {
            saveJob?.cancel(null)
            saveJob = null
            return
        }
        startSave()
    }

    /**
     * The whole combined list is validated. On error the existing attachments stay and only the
     * error is recorded. On success the change counter is raised and any error is cleared.
     */
    fun recordBatch(qy: RoomRequest, list: List<StoredAttachment>) {
        if (active && !list.isEmpty()) {
            val sy = stateView.value.submissions[PromptKey(qy)]
            if (sy == null || !sy.isBusy()) {
                val combined = stateView.value.attachments(qy) + list
                val validated = try {
                    Attachments.validate(combined)
                } catch (py: SessionException) {
                    state.update { it.copy(attachmentErrors = it.attachmentErrors + (qy to py.reason)) }
                    return
                }
                failureCounts[qy] = (failureCounts[qy] ?: 0L) + 1L
                state.update {
                    it.copy(
                        pendingAttachments = it.pendingAttachments + (qy to validated),
                        attachmentErrors = it.attachmentErrors - qy,
                    )
                }
            }
        }
    }

    /**
     * Non-null task override fields replace the server values. The device's details are replaced
     * by the override's details as a whole.
     */
    fun applyOverrides(ay: DeviceInfo): DeviceInfo {
        val pt = overrides[ay.id] ?: return ay
        val c = pt.tasks
        var i: List<RemoteTask> = ay.tasks
        if (!c.isEmpty()) {
            i = i.map { uy ->
                val yy = c[uy.id]
                if (yy != null) {
                    uy.copy(
                        model = yy.first ?: uy.model,
                        title = yy.second ?: uy.title,
                        roleId = yy.third ?: uy.roleId,
                    )
                } else {
                    uy
                }
            }
        }
        return ay.copy(tasks = i, details = pt.details)
    }

    /** Drops a request's pending attachments (CoroutineTask, when the entry already has its own). */
    fun clearPending(qy: RoomRequest) = bumpCounter(qy)

    /**
     * Raising the counter before removing the attachments means a pending send's recorded value no
     * longer matches.
     */
    fun bumpCounter(qy: RoomRequest) {
        failureCounts[qy] = (failureCounts[qy] ?: 0L) + 1L
        state.update {
            it.copy(
                pendingAttachments = it.pendingAttachments - qy,
                attachmentErrors = it.attachmentErrors - qy,
            )
        }
    }

    /**
     * Waits for a sync, then drops an applied prompt for a task turn (subId set), but only if the
     * key still holds that same snapshot.
     */
    suspend fun refreshRetained(dl: Key3, sy: Boundary) {
        joinSync()
        if (dl is PromptKey && dl.request.subId != null && sy.state == CommandState.APPLIED) {
            if (stateView.value.submissions[dl]?.snapshot?.id == sy.snapshot.id) {
                applyState(dl, null)
            }
        }
    }

    /**
     * The submission is created with a deadline of clock.now() plus 60000. If persisting it or
     * retrier.awaitReady fails, the stored and in-memory copies are removed, but only while they
     * are still current. FULL or STORAGE is shown and null is returned. Otherwise it is sent
     * through fetchWithRetry.
     */
    suspend fun fetchAndStore(dl: Key3, s: String, yw: CommandSnapshot, ob: suspend () -> Unit): Boundary? {
        val sy = Boundary(s, yw, clock.now() + 60000L)
        state.update { it.copy(journalFailure = null) }
        try {
            applyState(dl, sy)
            retrier.awaitReady()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (isCurrent(dl, sy)) {
                if (dispatcher === EmptyCoroutineContext) {
                    runCatching { sourceLoader.remove(appId, dl.storageKey()) }
                } else {
                    withContext(dispatcher) {
                        runCatching { sourceLoader.remove(appId, dl.storageKey()) }
                    }
                }
                state.update { it.copy(submissions = it.submissions - dl) }
            }
            state.update {
                it.copy(journalFailure = if (e is StorageFullException) StorageMode.FULL else StorageMode.STORAGE)
            }
            return null
        }
        if (isCurrent(dl, sy)) {
            return fetchWithRetry(dl, sy, true, ob)
        }
        return null
    }

    /** Clears a request's attachment errors before its new attachments are checked (TaskLambda). */
    fun clearOverrides(qy: RoomRequest) = clearAttachmentError(qy)

    // The same clear as the attachment picker's result (ListUpdateHandler) calls it.
    fun select(qy: RoomRequest) = clearAttachmentError(qy)

    /** Runs [task] under [key] unless a run for that key is already going (MultiActionTask's answers). */
    fun submit(key: Key3, task: SyncTaskRunner): Job = enqueueFetch(key) { task() }

    /** Starts a desktops sync (after a host was picked). */
    fun launchSync() = scheduleFlush()

    fun clearAttachmentError(qy: RoomRequest) {
        state.update { it.copy(attachmentErrors = it.attachmentErrors - qy) }
    }

    suspend fun resolveStatus(s: String, s1: String, f: DeliverableSaver?): FetchOutcome {
        val list = s.split('\u001f')
        if (!stateView.value.refreshing && active) {
            joinSync()
        }
        val zx = if (list.size == 3) {
            stateView.value.findTask(list[0], list[1])?.fields?.firstOrNull { it.id == list[2] }
        } else {
            null
        }
        val result = try {
            if (f == null) {
                FetchOutcome.CANCELLED
            } else {
                withContext(dispatcher) { f.handle(zx, s, s1) }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            FetchOutcome.FAILED
        }
        reporter.release(s1)
        val saving = stateView.value.downloads[s] as? SavingState
        // The download state is updated only if no other save has taken over s. A SavingState with
        // a different token belongs to a newer save and is left alone.
        if (active && (saving == null || saving.token == s1)) {
            val problem = when (result) {
                FetchOutcome.CANCELLED -> SaveProblem(SaveProblemKind.SAVE_CANCELLED)
                FetchOutcome.FAILED -> SaveProblem(SaveProblemKind.SAVE_FAILED)
                else -> null
            }
            setError(s, problem)
        }
        return result
    }

    /**
     * Follows a stored submission to its end. COMMAND_UNAVAILABLE is treated as DECISION_CHANGED.
     * A final error removes a decision key with a notice, and every final error schedules a sync.
     * Otherwise the command is polled up to 70 times, one sync per attempt. Polling stops early if
     * the key is replaced or after reset.
     */
    suspend fun processDecision(dl: Key3) {
        var sy = stateView.value.submissions[dl] ?: return
        var e = sy.error
        if (e == RejectionReason.COMMAND_UNAVAILABLE) {
            e = RejectionReason.DECISION_CHANGED
        }
        if (e != null && e.isFinal()) {
            if (dl is DecisionKey) {
                setFailure(DesktopKeys.decisionKey(dl.deviceID, sy.snapshot.taskId), RejectedResult(e))
                applyState(dl, null)
            }
            scheduleFlush()
            return
        }

        // Poll while the dispatched command is still pending, at most 70 times
        var attempt = 0
        while (active) {
            val pending = sy
            if (pending.dispatch == null || !pending.isPending() || pending.state == CommandState.UNKNOWN) {
                break
            }
            if (attempt >= 70) {
                break
            }
            // Each poll waits for a desktops sync, so the list and the command state move forward
            // together.
            coroutineScope { joinSync() }
            sy = fetcher.refresh(pending)
            if (!active) {
                return
            }
            if (stateView.value.submissions[dl]?.snapshot?.id != sy.snapshot.id) {
                return
            }
            applyState(dl, sy)
            attempt++
        }

        // A submission that was never dispatched needs no expiry and no cleanup.
        if (sy.dispatch == null) {
            return
        }
        if (attempt >= 70) {
            // After the last attempt, a command still QUEUED or DISPATCHED is marked timed out if
            // its dispatch is also waiting; otherwise it is stored as it is.
            if (listOf(CommandState.QUEUED, CommandState.DISPATCHED).contains(sy.state)) {
                val waiting = listOf(CommandState.QUEUED, CommandState.DISPATCHED)
                val expired = if (waiting.contains(sy.dispatch?.state)) sy.timedOut() else sy
                applyState(dl, expired)
            }
        }
        val latest = sy
        scope.launch { refreshRetained(dl, latest) }
    }

    fun currentToken(): String? = tokens.values.lastOrNull()

    fun matchesPayload(xx: RemoteDecision, s: String): Boolean {
        val ay = stateView.value.findDevice(s)
        val payload = ay?.decisions?.firstOrNull { it.id == xx.id }?.payload
        return payload == xx.payload
    }

    fun buildKey(device: String, task: String, field: String?) = RoomRequest(appId, device, task, field)

    fun currentTime(): Long = clock.now()

    override fun now(): Long = currentTime()

    /**
     * A key in inFlight gets an empty job. A still-active job for the key is returned instead of
     * starting a second one. The new job is stored before it starts.
     */
    fun enqueueFetch(key: Key3, ob: suspend () -> Unit): Job {
        if (inFlight.contains(key)) {
            return scope.launch { }
        }
        val existing = keyedJobs[key]
        if (existing != null && existing.isActive) {
            return existing
        }
        val rr = scope.launch(start = CoroutineStart.LAZY) { ob() }
        keyedJobs[key] = rr
        rr.start()
        return rr
    }

    /**
     * Drops finished or unknown submissions that the reloaded list has made obsolete. A decision
     * stays while the server payload equals its digest and its id is not in set. A Key2 entry
     * stays while its task has a notice or its state is neither APPLIED nor UNKNOWN. Prompts and
     * still-pending commands are left alone.
     */
    suspend fun replayDecisions(set: Set<String>) {
        val current = stateView.value
        for ((key, value) in current.submissions) {
            val snapshot = value.snapshot
            val commandState = value.state
            if (value.isPending() && commandState != CommandState.UNKNOWN) {
                continue
            }
            when (key) {
                is DecisionKey -> {
                    val decision = current.findDevice(key.deviceID)?.decisions?.firstOrNull { it.id == key.decisionID }
                    if (decision?.payload == snapshot.digest && !set.contains(snapshot.id)) {
                        continue
                    }
                    applyState(key, null)
                }
                is Key2 -> {
                    val task = current.findTask(key.deviceId, key.taskId)
                    val noticed = if (task != null) current.hasNotice(key.deviceId, task) else false
                    if (noticed || !listOf(CommandState.APPLIED, CommandState.UNKNOWN).contains(commandState)) {
                        continue
                    }
                    applyState(key, null)
                }
                is PromptKey -> continue
            }
        }
    }

    fun hasRule(s: String, zx: FieldDescriptor): Boolean {
        val list = s.split('\u001f')
        if (list.size == 3) {
            val task = stateView.value.findTask(list[0], list[1])
            if ((task?.fields ?: emptyList()).contains(zx)) {
                return true
            }
        }
        return false
    }

    /**
     * Reloads the desktops and reconciles them with local state. Declined gate plans that have
     * been applied are collected first, so replayDecisions drops them even when the payload still
     * matches.
     */
    suspend fun runSync(onLoaded: (() -> Unit)?) {
        if (!active) return
        state.update { it.copy(refreshing = true) }
        try {
            // Declined gate plans are kept when replaying decisions
            val set = stateView.value.submissions.values.filter {
                if (it.state == CommandState.APPLIED) {
                    val tag = it.snapshot.tag
                    tag != null && tag.startsWith("gate-plan-") &&
                        (ColorUtils.getParam("decision", it.snapshot.params()) ?: "") == "decline"
                } else {
                    false
                }
            }.map { it.snapshot.id }.toSet()

            val current = stateView.value
            // A selected device that is already in the list is fetched alone and merged into the
            // current list. A 404 for it falls back to a full fetch, and any other request error
            // fails the sync.
            val id = pendingPair?.first?.takeIf { current.findDevice(it) != null }

            val loaded: DeviceListResult = if (id == null) {
                remoteSource.fetchAll()
            } else {
                try {
                    val update = remoteSource.fetchByKey(id)
                    DeviceListResult(
                        current.devices.map { if (it.id == id) update.device else it },
                        current.taskCount,
                        update.serverTime,
                        current.doneCount,
                    )
                } catch (qx: RequestException) {
                    if (qx.code != 404) {
                        throw qx
                    }
                    remoteSource.fetchAll()
                }
            }

            if (active) {
                val before = stateView.value
                // onLoaded runs before the new devices are built, so an override it removes is not
                // laid over them.
                onLoaded?.invoke()
                val devices = loaded.devices.map { applyOverrides(it) }
                state.update {
                    it.copy(
                        devices = devices,
                        taskCount = loaded.taskCount,
                        doneCount = loaded.doneCount,
                        loadFailure = null,
                        lastUpdated = clock.now(),
                        serverTime = loaded.serverTime,
                    )
                }
                // A pending field update is kept while its field still exists and it is not a save
                // whose token the reporter has let expire. Otherwise its token is released and its
                // entry removed.
                for ((key, value) in pendingUpdates.toMap()) {
                    val error = stateView.value.downloads[key]
                    if (hasRule(key, value) && (error !is SavingState || reporter.isActive(error.token, currentTime()))) {
                        continue
                    }
                    if (error is SavingState) {
                        reporter.release(error.token)
                    }
                    pendingUpdates.remove(key)
                    setError(key, null)
                }
                replayDecisions(set)
                onRefreshed(before.refreshing && DesktopKeys.sameDevices(before.devices, loaded.devices))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failure that is not a RequestException is shown as NO_ANSWER with no reason.
            if (active) {
                val qx = e as? RequestException
                state.update {
                    it.copy(loadFailure = FailureInfo(qx?.kind ?: ErrorKind.NO_ANSWER, qx?.reason))
                }
            }
        } finally {
            state.update { it.copy(refreshing = false) }
        }
    }

    /**
     * Despite the name, this launches a fresh desktops sync through restartSync.
     */
    fun scheduleFlush() {
        scope.launch { restartSync(null) }
    }

    /**
     * Waits for any running sync and then starts a new one, so onLoaded runs against a fetch that
     * began after this call.
     */
    suspend fun restartSync(onLoaded: (() -> Unit)?) {
        syncJob?.join()
        if (active) {
            val job = scope.async(start = CoroutineStart.LAZY) { runSync(onLoaded) }
            syncJob = job
            job.start()
            job.await()
        }
    }

    /**
     * Joins the running sync, or starts one if none is running or the last one has completed.
     */
    suspend fun joinSync() {
        var job = syncJob
        if (job == null || job.isCompleted) {
            job = scope.async(start = CoroutineStart.LAZY) { runSync(null) }
            syncJob = job
            job.start()
        }
        job.await()
    }

    /**
     * An index outside the list is ignored. Removing the last attachment drops the request's
     * entry, and the change counter is raised as for any other change.
     */
    fun removeAttachment(qy: RoomRequest, index: Int) {
        if (active) {
            val sy = stateView.value.submissions[PromptKey(qy)]
            if (sy == null || !sy.isBusy()) {
                val attachments = stateView.value.attachments(qy)
                if (index >= 0 && index < attachments.size) {
                    val remaining = ArrayList(attachments)
                    remaining.removeAt(index)
                    failureCounts[qy] = (failureCounts[qy] ?: 0L) + 1L
                    state.update {
                        val pending = if (remaining.isEmpty()) {
                            it.pendingAttachments - qy
                        } else {
                            it.pendingAttachments + (qy to remaining)
                        }
                        it.copy(pendingAttachments = pending, attachmentErrors = it.attachmentErrors - qy)
                    }
                }
            }
        }
    }

    fun setAttachmentError(qy: RoomRequest, error: InputError) {
        if (active) {
            state.update { it.copy(attachmentErrors = it.attachmentErrors + (qy to error)) }
        }
    }

    /** Refreshes the key's submission and follows it through, under the name callers use. */
    suspend fun ensureApplied(key: Key3) = refreshSubmission(key)

    /**
     * Refreshes once and stores the result only if the key still holds the same snapshot and the
     * manager is still active; then polling continues through processDecision.
     */
    suspend fun refreshSubmission(dl: Key3) {
        val sy = stateView.value.submissions[dl] ?: return
        val updated = fetcher.refresh(sy)
        if (!active) {
            return
        }
        if (stateView.value.submissions[dl]?.snapshot?.id != sy.snapshot.id) {
            return
        }
        applyState(dl, updated)
        processDecision(dl)
    }

    /**
     * Restores the captured server values for device s. Captured task fields replace all three
     * values, including nulls, and a null nt leaves the device as it is.
     */
    fun applyResolved(s: String, nt: ResolvedOverrides?) {
        if (nt != null) {
            val b = nt.tasks
            state.update { currentState ->
                currentState.copy(
                    devices = currentState.devices.map { ay ->
                        if (ay.id == s) {
                            var i: List<RemoteTask> = ay.tasks
                            if (!b.isEmpty()) {
                                i = i.map { uy ->
                                    val qt = b[uy.id]
                                    if (qt != null) uy.copy(model = qt.model, title = qt.title, roleId = qt.roleId) else uy
                                }
                            }
                            ay.copy(tasks = i, details = nt.details)
                        } else {
                            ay
                        }
                    }
                )
            }
        }
    }

    /**
     * Sends the device's latest saved edit and settles it, looping while newer edits keep
     * arriving. Input rejected at build time rolls the device back, unless a newer edit already
     * replaced it. The loop then reads the entry again and ends when none is left.
     */
    suspend fun syncOverride(deviceId: String) {
        while (true) {
            if (!active) {
                return
            }
            val saved = savedEntries[deviceId] ?: return
            val savedRevision = saved.revision
            val snapshot = try {
                CommandSnapshots.create(
                    saved.action, saved.taskId, saved.model, saved.engine, saved.version,
                    saved.label, saved.enabled, saved.visible, saved.roleId,
                )
            } catch (py: SessionException) {
                val latest = savedEntries[deviceId]
                if (latest != null && latest.revision == savedRevision) {
                    savedEntries.remove(deviceId)
                    val nt = resolvedStates.remove(deviceId)
                    overrides.remove(deviceId)
                    applyResolved(deviceId, nt)
                    setFailure("" + deviceId, InvalidResult(py.reason))
                }
                continue
            }

            // The device id is used as the submission's first argument, and the deadline is
            // clock.now() plus 60000.
            val submission = Boundary(deviceId, snapshot, clock.now() + 60000L)
            var sy = fetcher.fetchExpanded(submission) { }

            // Keep polling while the override is still pending, at most 20 times
            var attempt = 0
            while (active) {
                val current = savedEntries[deviceId]
                if (current == null || current.revision != savedRevision ||
                    sy.dispatch == null || !sy.isPending() || sy.state == CommandState.UNKNOWN
                ) {
                    break
                }
                if (attempt >= 20) {
                    break
                }
                // The waiter is published so applyOverride can cancel it. remove(key, value)
                // clears the entry only while it still holds this waiter.
                val waiter = scope.launch { joinSync() }
                retryJobs[deviceId] = waiter
                try {
                    waiter.join()
                } finally {
                    retryJobs.remove(deviceId, waiter)
                }
                if (!active) {
                    break
                }
                val latest = savedEntries[deviceId]
                if (latest == null || latest.revision != savedRevision) {
                    break
                }
                sy = fetcher.refresh(sy)
                attempt++
            }

            if (!active) {
                return
            }
            // The outcome is handled only if no newer edit arrived. Otherwise the loop goes around
            // again and sends the newer entry.
            val current = savedEntries[deviceId]
            if (current != null && current.revision == savedRevision) {
                savedEntries.remove(deviceId)
                val nt = resolvedStates.remove(deviceId)
                if (sy.isCompleted()) {
                    // On success, the override is dropped inside the sync's onLoaded callback, so
                    // the fresh server data appears without it. It is also dropped after the sync,
                    // in case that sync did not load.
                    restartSync {
                        val entry = overrides[deviceId]
                        if (entry != null && entry.revision == savedRevision) {
                            overrides.remove(deviceId)
                        }
                    }
                    val entry = overrides[deviceId]
                    if (entry != null && entry.revision == savedRevision) {
                        overrides.remove(deviceId)
                    }
                } else {
                    // On failure the override is dropped, the captured values are restored, and a
                    // rejection notice is shown. An EXPIRED state is reported as
                    // COMMAND_UNAVAILABLE, and any other state as UNKNOWN.
                    val entry = overrides[deviceId]
                    if (entry != null && entry.revision == savedRevision) {
                        overrides.remove(deviceId)
                    }
                    applyResolved(deviceId, nt)
                    val error = sy.error
                    val failure = if (error != null) {
                        RejectedResult(error)
                    } else if (sy.state == CommandState.EXPIRED) {
                        RejectedResult(RejectionReason.COMMAND_UNAVAILABLE)
                    } else {
                        RejectedResult(RejectionReason.UNKNOWN)
                    }
                    setFailure("" + deviceId, failure)
                    restartSync(null)
                }
                // If applyOverride stored a newer entry during the sync, the loop continues with
                // it.
                if (savedEntries[deviceId] == null) {
                    return
                }
            }
        }
    }

    /**
     * These sets are aliases of ATTACHMENT_ERRORS for the callers that read them under other
     * names.
     */
    companion object {
        @JvmField
        val ATTACHMENT_ERRORS: Set<InputError> = setOf(
            AttachmentError.TOO_MANY_ATTACHMENTS,
            AttachmentError.ATTACHMENT_TOO_LARGE,
            AttachmentError.ATTACHMENTS_TOTAL_TOO_LARGE,
            AttachmentError.UNSUPPORTED_ATTACHMENT_TYPE,
            AttachmentError.INVALID_ATTACHMENT,
        )

        // The attachment failures under the names the screens read them by.
        @JvmField
        val attachmentErrors: Set<InputError> = ATTACHMENT_ERRORS

        @JvmField
        val KEYS: Set<InputError> = ATTACHMENT_ERRORS

        @JvmField
        val REGISTERED: Set<InputError> = ATTACHMENT_ERRORS

        @JvmField
        val names: Set<InputError> = ATTACHMENT_ERRORS

        @JvmField
        val DEFAULT_KEYS: Set<InputError> = ATTACHMENT_ERRORS

        @JvmField
        val supportedKeys: Set<InputError> = ATTACHMENT_ERRORS

        /** applyOverride as the Java callers call it; bit 4 of mask leaves the task out. */
        @JvmStatic
        fun updatePlan(
            manager: CommandManager, deviceId: String, action: String, taskId: String?, model: String?, engine: String?,
            version: String?, label: String?, enabled: Boolean?, visible: Boolean?, mask: Int,
        ) = manager.applyOverride(
            deviceId, action, if (mask and 4 != 0 || taskId == null) "" else taskId, model, engine, version, label, enabled, visible,
        )

        /**
         * Behaves exactly like updatePlan, with the same arguments.
         */
        @JvmStatic
        fun `updatePlan$default`(
            manager: CommandManager, deviceId: String, action: String, taskId: String?, model: String?, engine: String?,
            version: String?, label: String?, enabled: Boolean?, visible: Boolean?, mask: Int,
        ) = updatePlan(manager, deviceId, action, taskId, model, engine, version, label, enabled, visible, mask)

        /** sendPrompt as the Java callers call it. */
        @JvmStatic
        fun submitDefault(manager: CommandManager, request: RoomRequest, action: PromptAction?, mask: Int) =
            manager.sendPrompt(request, action)

        /** Sends the request's prompt and hands the request to [onSent] once the server has it. */
        @JvmStatic
        fun startStream(manager: CommandManager, request: RoomRequest, onSent: Transform?, mask: Int) =
            manager.sendPrompt(request) { onSent?.transform(it) }

        /**
         * The transfer statuses treated as finished: COMPLETED, FAILED and CANCELLED.
         */
        @JvmField
        val FINISHED_STATUSES: List<TransferStatus> = listOf(
            TransferStatus.COMPLETED,
            TransferStatus.FAILED,
            TransferStatus.CANCELLED,
        )
    }
}
