/*
 * Switches the sync host over to the current account by taking out a lease, waiting for the host
 * to be ready, then replacing each per-account component published in the host's flows and fields.
 * The previous instance in each flow is stopped, closed or released before its replacement is
 * assigned. After every suspending step the lease is checked, and the job returns early once it is
 * no longer active, leaving the remaining components unreplaced. Some results feed later steps:
 * the SocialApi binding, the task store, the report sender and the relay triple.
 */
package app.core

import java.security.MessageDigest
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive

class OpenSessionJob(
    private val host: SyncManager,
) {
    // The owner's data sync step for this account, run on the IO dispatcher: variant 0 loads the
    // relay triple, 1 the device keys and identity, 2 the pending entries, 3 the chat history.
    @Suppress("UNCHECKED_CAST")
    private fun ownerStep(accountKey: String, variant: Int) =
        OwnerDataSync(host, accountKey, null, variant) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?

    suspend operator fun invoke(input: AccountInfo2) {
        // Throws IllegalStateException when no account is set, so an account must be selected
        // before this job runs.
        val entry = checkNotNull(host.account)
        // Accounts on the default server are keyed by the bare id, while others are prefixed with
        // the server's string form, so id "u1" on a server printing as "s" becomes "s|u1".
        val accountKey = if (entry.config.server == AccountKey.DEFAULT) {
            input.id
        } else {
            "${entry.config.server}|${input.id}"
        }
        val lease = entry.openLease()
        host.prepare(accountKey)
        // prepare may suspend, so another open can take over meanwhile; continuing would overwrite
        // the newer session's state.
        if (!lease.isActive()) return
        host.awaitReady()
        if (!lease.isActive()) return
        host.inboxFlow.value = InboxRepository(entry)
        host.events.post(AccountOpenedEvent(entry))
        val server = entry.config.server
        val binding = SocialApi(server, lease, host.interceptorFor(entry.config))
        host.cacheKeeperFlow.value?.stop()
        // The server is matched against the default only by uri. The cache keeper also needs a
        // lookup, and otherwise the flow is set to null.
        host.cacheKeeperFlow.value = if (server.uri == AccountKey.DEFAULT.uri && host.lookup != null) {
            CacheKeeper(binding, host.scope, host.ioDispatcher, EnabledGate(host, 1))
        } else {
            null
        }
        // The avatar store starts over on this account's avatar.
        host.tileStore.setApi(AvatarApi(host.sessions))
        val cfg = host.pushRegistrar
        if (cfg != null) {
            val inst = lease.credentials()
            // Registration id: hex SHA-256 over "<user length>:<user><secret>".
            val regKey = if (inst != null && server.uri == AccountKey.DEFAULT.uri) {
                val (user, secret) = inst
                // The length prefix keeps user/secret splits apart: ("ab","c") hashes "2:abc"
                // while ("a","bc") hashes "1:abc".
                val digest = MessageDigest.getInstance("SHA-256")
                    .digest("${user.length}:$user$secret".encodeToByteArray())
                digest.joinToString("") { "%02x".format(it) }
            } else {
                null
            }
            // Any mismatch, including null against a stored value, drops the old registration
            // before the new values are set and update(true) runs.
            if (cfg.prefs.getString("registration", null) != regKey) {
                cfg.clearRegistration()
            }
            cfg.api = if (regKey != null) binding else null
            cfg.registration = regKey
            cfg.update(true)
        }
        // Built as a JSON array, so the server string and id are quoted and escaped, giving
        // ["s","u1"] rather than a separator-joined string that could collide.
        val tenantId = JsonArray(listOf(
            JsonPrimitive(entry.config.server.toString()),
            JsonPrimitive(input.id)
        )).toString()
        val handlerFactory = host.taskHandlerFactory
        val taskStore = if (handlerFactory != null) {
            TaskStore(handlerFactory(tenantId), Consumer(lease, 5))
        } else {
            null
        }
        host.taskStore = taskStore
        // This search store has no relay hub; the relay-backed one is built further down only when
        // collaboration is available.
        host.searchStoreFlow.value?.let { old ->
            old.stop()
            old.scope.cancel()
        }
        host.searchStoreFlow.value = if (taskStore != null) {
            SearchStore(host.scope, host.ioDispatcher, taskStore, null, SearchStep(1, null, 8), null, null, host.timing.clock)
        } else {
            null
        }
        val handle = host.inferenceClientFor(entry)
        // Runs on the IO dispatcher and casts the result, so a value of another type fails with
        // ClassCastException.
        val gate = withContext(host.ioDispatcher, ownerStep(accountKey, 3)) as HistorySession
        if (!lease.isActive()) return
        host.reportSenderFlow.value?.stop()
        val desktop = ReportSender(
            handle, host.connectivity, host.cachedHandler, host.network, host.errorHandler,
            host.scope, host.ioDispatcher, host.timing, HostHook(host, 1)
        )
        val hasLocal = host.isForeground
        // Locking the new sender makes the pause flag, refresh and start or cancel apply together.
        // A sender already closed is left untouched, and a background host gets a paused sender
        // with no job.
        synchronized(desktop) {
            if (!desktop.closed) {
                desktop.paused = !hasLocal
                desktop.refresh()
                if (hasLocal) {
                    desktop.start()
                } else {
                    desktop.job?.cancel()
                    desktop.job = null
                }
            }
        }
        host.reportSenderFlow.value = desktop
        // The old session is shut down first so that two chat sessions never run side by side.
        host.chatSessionFlow.value?.shutdown()
        host.chatSessionFlow.value = ChatSession(
            handle, gate, host.scope, host.ioDispatcher,
            host.connectivity, host.network, host.errorHandler, host.timing,
            ReportHook(13, desktop), EnabledGate(host, 4), host.searchClient, ModelCatalogClient(entry),
            host.personaRepository
        ).also { it.loadModels() }
        val settings = StateHolder2(
            handle, Consumer(lease, 0),
            EnabledGate(host, 2), EnabledGate(host, 3),
            14
        )
        // Teardown order: stop the session, stop its search store, then cancel the search scope
        // and the session scope.
        host.collabFlow.value?.let { collab ->
            collab.stop()
            val search = collab.searchStore
            search.stop()
            search.scope.cancel()
            collab.scope.cancel()
        }
        host.collabFlow.value = null
        host.logBufferFlow.value?.stop()
        host.logBufferFlow.value = null
        host.teamFlow.value?.stop()
        val lookup = host.lookup
        // With no lookup there is no presence tracker. Otherwise a tracker is always created, even
        // when the relay address, keys or relay data are missing and no log buffer or
        // collaboration session gets built.
        val tracker = if (lookup == null) {
            null
        } else {
            val pending = CollabOp(server, input.id, lookup, binding, Consumer(lease, 1))
            val address = host.relayUriFor(entry.config)
            if (address != null) {
                val keys = withContext(
                    host.ioDispatcher,
                    ownerStep(accountKey, 1)
                ) as Pair<ChatMessageStore, PendingCreationStore>?
                if (!lease.isActive()) return
                if (keys != null) {
                    val (deviceKeys, identity) = keys
                    val channel = TeamRepository(
                        input.id, binding,
                        pending, address,
                        deviceKeys,
                        identity,
                        Consumer(lease, 2),
                        entry.config,
                        host.reserver,
                        ActionHandler2(4, host, binding)
                    )
                    host.logBufferFlow.value = LogBuffer(
                        channel,
                        host.scope, host.ioDispatcher,
                        null,
                        host.timing.clock, settings, null
                    )
                    // All three relay settings must be present before relay data is loaded.
                    if (host.relayStore != null && host.relayConfig != null && host.relayKeys != null) {
                        val triple = withContext(
                            host.ioDispatcher,
                            ownerStep(accountKey, 0)
                        ) as Triple<ThreadIndex, UserRoster, RelayOptions>?
                        if (!lease.isActive()) return
                        if (triple != null) {
                            val hook = Consumer(lease, 3)
                            val clock = host.timing.clock
                            val threads = GroupManager(input.id, binding, pending, address, triple.first, hook, entry.config)
                            val roster = RosterSync(pending, address, triple.second, hook, entry.config)
                            val history = HistorySync(input.id, binding, pending, address, triple.second, hook, entry.config)
                            val options = triple.third
                            val hub = ChannelSync(
                                address, LocalDeviceProvider { pending.requireBoundIdentity() }, options,
                                SyncBundle(triple, threads, history, roster),
                                CollabHook(triple, 0),
                                hook,
                                entry.config,
                                host.reserver?.let { it::reserve },
                                CollabStep(triple, history, roster, null),
                                CollabHook(triple, 1)
                            )
                            // taskStore may be null here when no task handler factory is set.
                            val search = SearchStore(
                                host.scope, host.ioDispatcher, taskStore, hub,
                                ResyncStep(pending, threads, history, roster, null),
                                ReplayStep(triple, threads, history, roster, null),
                                RelayBinding(server.toString(), input.id, options, hub::session, hub::client, hub::fence, binding),
                                clock
                            )
                            host.collabFlow.value = CollabSession(
                                threads, roster, history, channel,
                                host.scope, host.ioDispatcher, search, settings
                            )
                        }
                    }
                }
            }
            FriendsStore(input.id, binding, pending, Consumer(lease, 4), host.scope, host.ioDispatcher)
        }
        host.teamFlow.value = tracker
        // Only the outer types are checked by the cast; the list's element type is not.
        val (entries, restored) = withContext(
            host.ioDispatcher,
            ownerStep(accountKey, 2)
        ) as Pair<List<SourceEntry>, Boolean>
        if (!lease.isActive()) return
        // The settings' models and devices sections show the account's catalogue and relay settings
        // from the shell state, which the owner switch above has just made this account's.
        host.scope.launch(host.ioDispatcher) {
            val config = ModelCatalogClient(entry).loadRelayConfig()
            if (lease.isActive()) host.devSession.stateFlow.update { UnifiedShellState.copyWith(it as UnifiedShellState, null, null, null, null,
                null, null, null, null, config.models, config.enterpriseMode, config.relayEncryption, null, 0, false, null, 0, 2089983) }
        }
        // The previous push job is cancelled before a new one starts, so at most one push
        // collector runs per host.
        host.pushJob?.cancel()
        val source = host.pushSource
        host.pushJob = if (source != null) {
            host.scope.launch(block = AccountTask(host, lease, source, entry, null, 6))
        } else {
            null
        }
        // The previous feed is released before the new one is built over this account's storage.
        host.desktopFlow.value?.release()
        val feed = DesktopFeed(
            accountKey,
            DesktopRepository(host.storageFor(entry), host.ioDispatcher),
            host.localStore, host.sourceLoader, host.scope, host.timing,
            host.limits, host.fileCache, host.ioDispatcher,
            entries, restored,
            HostStep(host, null, 3)
        )
        feed.onDesktopsRead = host.bridge::desktopsRead
        host.desktopFlow.value = feed
        host.browserFlow.value?.close()
        val browser = SessionController(
            host.browserConfigFor(entry),
            host.scope, host.ioDispatcher, host.downloads, host.timing,
            host.bridge::browserUnavailable,
            host.prefs,
            accountKey
        )
        // The browser is made active before it is published in the flow.
        browser.setActive(true)
        host.browserFlow.value = browser
        host.desktopJob?.cancel()
        // The desktop task is relaunched after the old job is cancelled, so it runs against the
        // new feed.
        host.desktopJob = host.scope.launch(block = DesktopTask(feed, host, null, 13))
        val gateway = host.gateway
        // Resetting before assigning the session keeps state from the previous account out of the
        // new gateway session.
        gateway.reset()
        gateway.session = GatewayAccount(accountKey, lease)
        // A stored gateway address and replay are cleared when the store holds no record for this
        // account key. Any Throwable here, including a failed cast of prefs, is swallowed so that
        // the gateway still launches.
        try {
            val store = gateway.store
            if ((store.prefs as StateHolder2).get("torderel.gateway.address") != null && store.find(accountKey) == null) {
                val prefs = store.prefs as StateHolder2
                prefs.put("torderel.gateway.replay", null)
                prefs.put("torderel.gateway.address", null)
            }
        } catch (e: Throwable) {
        }
        gateway.launch(GatewayTask(1, null, gateway))
    }
}
