/*
 * Runs a connect step under the gateway's connect lock, but only while spki still equals the
 * current connect generation, so a superseded request does nothing. Cancellation is rethrown, and
 * other failures set a sync-failed error in the gateway state.
 */
package app.core

import com.torderel.app.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@Suppress("TooGenericExceptionCaught")
internal suspend fun connectJob(
    gateway: LogBuffer,
    newClient: ChatSync,
    spki: Long,
    camera: String,
) {
    try {
        gateway.connectLock.withLock {
            if (spki == gateway.connectGeneration) {
                withContext(gateway.dispatcher, ConnectTask(newClient, camera, null, 4))
            }
        }
    } catch (t: CancellationException) {
        throw t
    } catch (e: Exception) {
        // Only the client that is still current reports the failure.
        if (gateway.client === newClient) {
            gateway.state.update { it.copy(errorMessageRes = R.string.direct_sync_failed) }
        }
    }
}
