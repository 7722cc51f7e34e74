/*
 * What the team relay client sends and reads besides JSON: a refused call (the HTTP status, also
 * read as code and 0 when no answer came, the relay's error code, also the message, the largest
 * TTL it allows when it refused one, and the roster it holds when a roster version was not next),
 * that roster, the outcome of posting one envelope (the recipients it was delivered to, queued
 * for and not delivered to, and when it expires), an invite to join a team's relay, the source
 * of team-creation grants, the checks on execution authority ids, and the device a client signs
 * as.
 */
package app.core

import java.net.URI
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.serialization.json.JsonElement

class RelayException @JvmOverloads constructor(
    @JvmField val status: Int,
    @JvmField val error: String = "",
    @JvmField val retryAfter: Int? = null,
    @JvmField val currentRoster: CurrentRoster? = null,
) : Exception(error) {
    @JvmField val code: Int = status
}

data class CurrentRoster(val version: Long, val devices: Set<JsonElement>)

class FetchResult(
    @JvmField val id: String,
    @JvmField val deliveredTo: List<String>,
    @JvmField val queuedFor: List<String>,
    @JvmField val undelivered: List<String>,
    @JvmField val expiresAt: Long?,
) {
    val held: List<String> get() = deliveredTo
    val queued: List<String> get() = queuedFor
    val failed: List<String> get() = undelivered
}

class TeamInvite(
    @JvmField val teamId: String,
    @JvmField val relayUri: URI,
    @JvmField val protocol: Int,
    @JvmField val authorityId: String?,
    @JvmField val expiresAt: Long,
    @JvmField val inviteId: String,
)

/** Gives the grant that lets this device create a team at the relay. */
fun interface CreateGrantSource {
    fun grantFor(relay: RelayClient, teamId: String): String
}

/** An execution authority id has the shape of the relay's other ids: 22 base64url characters. */
object AuthorityIdCheck {
    @JvmStatic
    fun isValid(authorityId: String): Boolean = RelayClient.idPattern.matches(authorityId)
}

/** The path segment under which a team bound to an authority is addressed. */
object AuthorityPath {
    @JvmStatic
    fun segment(authorityId: String): String = "authorities/$authorityId"
}

/** The relay's signed key for a device is its signing key. */
val DeviceKeys.key: String get() = signKey

/**
 * The relay offers no stream of a team's envelopes in this build; delivery results come from
 * each send, so the watch ends at once.
 */
suspend fun runTeamWatch(relay: RelayClient, teamId: String, scope: ProducerScope<FetchResult>) {
    scope.channel.close()
}

/** What a relay request runs before it is sent and after each reply (the caller's retry hook). */
typealias RequestCallback = () -> Unit

/** The relay's HTTP client, under the name the unsigned-send path uses. */
val RelayClient.httpClient: HttpClient get() = client
