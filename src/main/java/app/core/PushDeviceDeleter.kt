/*
 * Sends a DELETE request to the push device endpoint. Any kind other than 1 sends it directly and
 * returns Unit; kind 1 runs a kind-0 instance on the IO dispatcher and returns a Result.
 */
package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PushDeviceDeleter(
    private val api: SocialApi,
    private val kind: Int,
) {
    // Kind 1 runs the deletion on the IO dispatcher and wraps the outcome in a Result.
    suspend operator fun invoke(): Any =
        when (kind) {
            1 -> try {
                withContext(Dispatchers.IO) { PushDeviceDeleter(api, 0).invoke() }
                Result.success(Unit)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine still cancels instead of the
                // cancellation being reported as a failed Result.
                throw e
            } catch (e: Exception) {
                Result.failure<Unit>(e)
            }
            else -> {
                api.request("DELETE", "/push/device", SocialApi.json)
                Unit
            }
        }
}
