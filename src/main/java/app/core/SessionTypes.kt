/*
 * What the signed-in account's manager passes around: the outcome of a refresh (the token to use
 * and the error to report with it), what ending a session leaves to do (the account whose token is
 * revoked, and whether the stored data could not be purged), how a session ended as its listener
 * hears it, the sleep between polls and retries, the failure of the credential storage, and a
 * copy of a stored credential with another user or refresh-spent flag, and its session id.
 */
package app.core

import kotlinx.coroutines.delay

class CbResult(@JvmField val token: TokenInfo, @JvmField val error: ErrorCode2?)

class BbResult(@JvmField val account: AccountCredential, @JvmField val cleanupPending: Boolean)

enum class TbState {
    ENDED,
    CLEANUP_PENDING,
}

fun interface SessionListener {
    fun onState(state: TbState)
}

interface Scheduler {
    suspend fun sleep(millis: Long)

    object Default : Scheduler {
        override suspend fun sleep(millis: Long) = delay(millis)
    }
}

class CredentialException : Exception("Credential storage failed")

/** The server's id for the credential's session, which is its device id. */
val AccountCredential.sessionId: String get() = deviceId

/** A copy of the credential with the given user and refresh-spent flag, every other field kept. */
fun AccountCredential.copy(user: AccountInfo2 = this.user, refreshSpent: Boolean = this.refreshSpent): AccountCredential =
    AccountCredential(origin, user, token, refreshToken, deviceId, refreshSpent)
