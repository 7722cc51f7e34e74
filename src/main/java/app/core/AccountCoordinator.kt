/*
 * What a SignInJob works against: the coordinator of account sign-in and linking, with its
 * attempt generation, the context its calls run on, the state its screen shows, and the outcome of
 * one sign-in (the account and its credentials).
 */
package app.core

import android.os.OperationCanceledException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow

/** Work that a new sign-in waits for before it starts. */
typealias PendingOperation = kotlinx.coroutines.Job

enum class AccountStatus { SIGNED_OUT, SIGNING_IN, SIGNED_IN }

enum class AccountError { CANCELLED, FAILED }

/** A request to link another account to the signed-in one. */
class LinkRequest(val provider: String, val uri: String?)

class SignInResult(val account: String, val credentials: String)

data class AccountUiState(
    val status: AccountStatus = AccountStatus.SIGNED_OUT,
    val pendingRequest: LinkRequest? = null,
    val signInError: AccountError? = null,
    val pendingResult: SignInResult? = null,
    val linkError: AccountError? = null,
)

interface AccountCoordinator {
    /** Moves on with each new sign-in attempt, so older attempts drop their outcome. */
    val generation: Int
    val workContext: CoroutineContext
    val uiState: MutableStateFlow<AccountUiState>

    suspend fun signIn(linkRequest: LinkRequest?, config: SignInConfig, accountId: String, generation: Int): SignInResult

    fun applySignIn(account: String, credentials: String)

    companion object {
        /** A sign-in the user backed out of is CANCELLED; any other failure is FAILED. */
        fun errorOf(e: Throwable): AccountError =
            if (e is OperationCanceledException || e is android.accounts.OperationCanceledException) AccountError.CANCELLED
            else AccountError.FAILED
    }
}
