/*
 * The remote-desktop gateway's entries as Fetcher resolves and refreshes them: an entry is one
 * desktop reached through a gateway address, with the credential fetched for it, its status and
 * the error that last rejected it; the replay is the conversation saved for the gateway's address.
 */
package app.core

import java.net.URI
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** A gateway's address; entries on it are fetched by its id, the address as text. */
data class GatewayAddress(val url: URI) {
    constructor(url: String) : this(URI(url))

    val id: String get() = url.toString()

    override fun toString(): String = url.toString()
}

enum class EntryStatus { UNKNOWN, ACTIVE, REJECTED }

/** Why a gateway refused an entry or a node. */
enum class ErrorReason {
    COMMAND_UNAVAILABLE,
    INVALID_TOKEN,
    REMOTE_UNAVAILABLE,
    TEMPORARILY_UNAVAILABLE,
    NODE_REJECTED,
}

typealias GatewayErrorReason = ErrorReason

/** A gateway call that failed: the failure's kind, the HTTP status (0 without one) and the reason the gateway gave. */
class GatewayException(
    @JvmField val kind: FailureKind,
    @JvmField val code: Int,
    @JvmField val reason: ErrorReason?,
    message: String? = null,
) : Exception(message ?: "gateway call failed: $kind $code ${reason ?: ""}".trim())

/** A credential the gateway issued for one entry on one endpoint, valid until expiresAt (ms). */
class Credential(
    @JvmField val endpointId: String,
    @JvmField val entryId: String,
    @JvmField val token: String,
    @JvmField val expiresAt: Long,
) {
    fun matches(endpoint: GatewayAddress, entryId: String): Boolean =
        endpoint.id == endpointId && entryId == this.entryId
}

/** Fetches the current credential for an endpoint; fails with a GatewayException. */
fun interface CredentialSource {
    suspend fun fetch(endpointId: String): Credential
}

/** Asks the user whether to go on; false refuses. */
fun interface Confirmation {
    suspend fun request(): Boolean
}

/** The confirmation used when the caller gives none: it goes on. */
class DefaultConfirmation(@JvmField val kind: Int, @JvmField val captured: Any?, @JvmField val arity: Int) : Confirmation {
    override suspend fun request(): Boolean = true
}

class GatewayEntry(
    @JvmField val id: String,
    @JvmField val endpoint: GatewayAddress,
    @JvmField val status: EntryStatus,
    @JvmField val credential: Credential?,
    @JvmField val error: ErrorReason?,
    @JvmField val expiresAt: Long,
) {
    /** The entry with its credential, status, error and expiry dropped. */
    fun cleared(): GatewayEntry = GatewayEntry(id, endpoint, EntryStatus.UNKNOWN, null, null, 0L)

    fun withCredential(credential: Credential): GatewayEntry =
        GatewayEntry(id, endpoint, EntryStatus.ACTIVE, credential, null, credential.expiresAt)
}

/** The expiry (ms) of the entry a refresh runs for, in the refresh's coroutine context. */
class ExpiryContext(@JvmField val expiresAt: Long) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<ExpiryContext>
}

/**
 * Refreshes an entry: fetches its endpoint's credential again through the fetcher's credential
 * source; a credential for another entry clears it. Gateway failures reach the caller.
 */
class EntryRefreshTask(private val entry: GatewayEntry, private val fetcher: Fetcher) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val credential = (fetcher.target as CredentialSource).fetch(entry.endpoint.id)
        return if (credential.matches(entry.endpoint, entry.id)) entry.withCredential(credential) else entry.cleared()
    }
}

/** A conversation saved for replay on a gateway: session, epoch, the cursor reached and its messages. */
class ReplayState(
    @JvmField val session: String,
    @JvmField val epoch: String,
    @JvmField val cursor: Long,
    @JvmField val messages: List<ChatMessage>,
    @JvmField val assistant: String?,
    @JvmField val incomplete: Boolean,
)
