/*
 * What the routines of SuspendTask2 that nothing creates (SuspendTask2Rest.kt: 0, 4, 9, 10, 12,
 * 15) cast their slots to. No first-commit code builds those slots, so the sessions, journals and
 * services are interfaces with the members the routines call; the one thing a routine builds
 * itself, the socket connect task, does its work.
 */
package app.core

import android.content.Context
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

/** Routine 0: an assistant session that runs one request of its backend at a time. */
interface AiChatSession {
    val mutex: Mutex
    val closed: Boolean
    val backend: AiBackend
}

interface AiBackend {
    suspend fun execute(request: AiRequest): Any?
}

interface AiRequest

/** Routine 4: runs a remote command under an id kept in a journal, so a repeat reuses it. */
interface CommandRunner {
    val journal: CommandJournal
    val idFactory: () -> String
}

/** The journal of remote commands: entries by key, loaded with a flag telling a pending write. */
interface CommandJournal {
    val store: Any
    fun load(now: Long): Pair<Any?, Any?>
    fun keyFor(remoteCommandId: String): String
    fun save(entries: Map<String, CommandEntry>)
    fun release(remoteCommandId: String, uuid: String)
    fun complete(remoteCommandId: String, uuid: String)
}

interface JournalStore {
    fun flush()
}

data class CommandEntry(val uuid: String, val updatedAt: Long, val deleted: Boolean)

/** The failure of a remote command is the compute client's, with its code as the kind. */
typealias CommandException = ComputeException
typealias CommandErrorKind = ComputeErrorCode

val ComputeException.kind: ComputeErrorCode get() = code

/** Routine 9: the signed-in account whose stored token is revoked and cleared at sign-out. */
interface AccountSession {
    val mutex: Mutex
    var cachedToken: AccountToken?
    val store: AccountTokenStore
    val job: Job
    val context: Context
    val account: Any?
    val fallbackResult: Boolean
    val client: AccountClient
    var cachedProfile: Any?
    var pendingRefresh: Any?
    fun credentials(): Any?
}

interface AccountToken {
    val value: Any?
}

interface AccountTokenStore {
    fun read(context: Context, account: Any?): AccountToken?
    fun delete(context: Context, account: Any?)
}

interface AccountClient {
    /** Revokes [token] with [credentials]. */
    suspend fun R(credentials: Any, token: Any?): Any?
}

/** Routine 10: how and for whom a socket connect runs. */
interface ConnectOptions

interface ConnectProgress

/**
 * Connects [socket] to [uri]'s host and port (the scheme's default port when none is given) on
 * the thread that runs it, and resumes [continuation] with the socket or the failure. A pool that
 * was retired meanwhile gets no socket: it is closed and the connect fails.
 */
class SocketConnectTask(
    private val scope: CoroutineScope,
    private val continuation: CancellableContinuation<Any?>,
    private val socket: Socket,
    private val uri: URI,
    private val options: ConnectOptions,
    private val progress: ConnectProgress,
    private val retired: AtomicBoolean,
) : Runnable {
    override fun run() {
        try {
            val secure = uri.scheme == "https" || uri.scheme == "wss"
            socket.connect(InetSocketAddress(uri.host, if (uri.port != -1) uri.port else if (secure) 443 else 80))
            if (retired.get()) {
                socket.close()
                throw IOException("connection pool retired")
            }
            continuation.resume(socket)
        } catch (e: IOException) {
            runCatching { socket.close() }
            continuation.resumeWithException(e)
        }
    }
}

/** Routine 12: a source that fetches from its service and emits the response. */
interface RemoteSource {
    val service: RemoteService
    suspend fun emitResult(scope: ResultScope, response: FetchResponse): Any?
}

interface RemoteService {
    suspend fun fetch(request: FetchRequest): Any?
}

interface ResultScope

interface FetchRequest

interface FetchResponse

/** Routine 15: a call attempt, resumed or started by the coordinator. */
interface CallAttempt {
    val previous: CallAttempt?
    val resumable: Boolean
}

interface CallUpdate {
    val result: Any?
}

interface CallOptions

interface CallSessionHandler {
    fun resume(call: CallAttempt, options: CallOptions, tag: String)
    fun close(call: CallAttempt)
}

interface CallCoordinator {
    val sessionHandler: CallSessionHandler?
    val starter: ((CallAttempt, CallOptions, String) -> Unit)?
    fun report(error: Throwable?, result: Any?): Any?
}
