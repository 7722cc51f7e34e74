/*
 * Performs one sign-in attempt tagged with a generation number and drops its outcome once the
 * coordinator's generation has moved on. It waits for any pending operation, signs in on the
 * coordinator's work context, and applies the account only if the attempt is still current. A
 * failure while current resets the UI to signed out, and the error goes to linkError when a link
 * request exists and to signInError otherwise. onComplete always runs and gets true only when
 * sign-in returned and the generation still matched.
 */
package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class SignInJob(
    private val pending: PendingOperation?,
    private val generation: Int,
    private val coordinator: AccountCoordinator,
    private val onComplete: (Boolean) -> Unit,
    private val linkRequest: LinkRequest?,
    private val config: SignInConfig,
    private val accountId: String,
) {
    suspend fun run() {
        var success = false
        val result: SignInResult
        try {
            pending?.join()
            // A newer sign-in attempt has superseded this one
            if (generation != coordinator.generation) {
                return
            }
            result = withContext(coordinator.workContext) {
                coordinator.signIn(linkRequest, config, accountId, generation)
            }
            success = generation == coordinator.generation
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (generation == coordinator.generation) {
                // An error equal to CANCELLED is stored as null.
                val error = AccountCoordinator.errorOf(e).takeIf { it != AccountError.CANCELLED }
                coordinator.uiState.update {
                    it.copy(
                        status = AccountStatus.SIGNED_OUT,
                        pendingRequest = null,
                        signInError = if (linkRequest == null) error else null,
                        pendingResult = null,
                        linkError = if (linkRequest != null) error else null,
                    )
                }
            }
            return
        } finally {
            onComplete(success)
        }
        if (generation == coordinator.generation) {
            coordinator.applySignIn(result.account, result.credentials)
        }
    }
}
