/*
 * The small pieces through which OpenSessionJob wires an account's components to the sync host:
 * the host's gates (whether it is connected, whether streaming is on), its event log, the bridge
 * through which the desktop and browser components report back to the screens, and the hooks that
 * hand a component's output on (reports to the notification poster, chat results to the report
 * sender).
 */
package app.core

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

/** The clock's now-provider, as the log buffer reads it. */
typealias ChatDataSource = Supplier2

/**
 * The host's gates that components are built with: 1 and 2 hold while the app is connected
 * (in the foreground), 3 and 4 while streaming is on as well.
 */
fun EnabledGate(host: SyncManager, variant: Int): EnabledGate = HostGate(host, variant)

private class HostGate(val host: SyncManager, private val variant: Int) : EnabledGate {
    override fun invoke(): Boolean = when (variant) {
        1, 2 -> host.connected
        else -> host.connected && host.streamingEnabled
    }
}

/**
 * The settings holder (kind 14) that OpenSessionJob gives a log buffer: it is enabled while its
 * connection gate (third slot) holds, and its items are the account's bot personas, read through
 * that gate's host.
 */
fun StateHolder2.isEnabled(): Boolean = (tertiary as? EnabledGate)?.invoke() == true

/** The session's content (its token) read afresh, when the bot run was given none. */
fun StateHolder2.loadContent(): String? = (token as? ValueSource)?.get() as String?

fun StateHolder2.items(): List<Any?> =
    (tertiary as? HostGate)?.host?.personaRepository?.getAllPersonas() ?: emptyList()

/** What happened on the host, newest last; collectors see the events posted after they start. */
class HostEvents {
    private val flow = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    val events: SharedFlow<Any> get() = flow

    fun post(event: Any) {
        flow.tryEmit(event)
    }
}

/** An account's components were opened. */
class AccountOpenedEvent(@JvmField val account: SessionManager)

/**
 * What the desktop and browser components tell the screens: the desktops were read, and no
 * browser is there to open a page in.
 */
class HostBridge {
    @JvmField val desktopsWereRead = MutableStateFlow(false)
    @JvmField val browserMissing = MutableStateFlow(false)

    fun desktopsRead() {
        desktopsWereRead.value = true
    }

    fun browserUnavailable() {
        browserMissing.value = true
    }
}

/** Posts each report of the account's report sender as a notification through the host. */
class HostHook(private val host: SyncManager, private val variant: Int) : Transform {
    override fun transform(input: Any?): Any? = host.completion.transform(input)
}

/** Queues a chat session's report on the account's report sender, which sends it when it runs. */
class ReportHook(private val variant: Int, private val sender: ReportSender) : Transform {
    override fun transform(input: Any?): Any? {
        synchronized(sender) {
            if (sender.closed) return UnitValue.INSTANCE
            sender.repository[java.util.UUID.randomUUID().toString()] = input
            sender.refreshState()
        }
        sender.flush()
        return UnitValue.INSTANCE
    }
}

/**
 * The remote side of a search without a relay: the signed-in user (source) and no teams.
 */
class SearchStep(private val kind: Int, private val source: String?, private val variant: Int) : Transform, () -> Any? {
    override fun transform(input: Any?): Any? = invoke()

    override fun invoke(): Any? = Pair(source, emptyList<Any?>())
}

/** What the desktop manager waits through before it retries: the host being ready. */
class HostStep(
    private val host: SyncManager,
    completion: kotlin.coroutines.Continuation<*>?,
    private val variant: Int,
) : Retrier {
    override suspend fun awaitReady() = host.awaitReady()
}

/** The account's desktop job: reads the desktops once, telling the feed's listener. */
class DesktopTask(
    private val feed: DesktopFeed,
    private val host: SyncManager,
    completion: kotlin.coroutines.Continuation<*>?,
    private val variant: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        host.awaitReady()
        feed.restartSync(feed.onDesktopsRead)
    }
}

/** The account's push collector: posts each push to the host's events while the lease holds. */
class AccountTask(
    private val host: SyncManager,
    private val lease: AccountLease,
    private val source: kotlinx.coroutines.flow.Flow<Any?>,
    private val account: SessionManager,
    completion: kotlin.coroutines.Continuation<*>?,
    private val variant: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        source.collect { push ->
            if (push != null && lease.isActive()) host.events.post(push)
        }
    }
}

/** The account whose gateway the gateway manager serves, while the account's lease holds. */
class GatewayAccount(@JvmField val accountKey: String, private val lease: AccountLease) {
    fun isActive(): Boolean = lease.isActive()

    /** The account's access token, which the gateway knows the account by. */
    suspend fun token(): TokenInfo = lease.getValidToken()
}
