/*
 * A deliverable's download, as TaskRunner tag 9 launches it once the row shows DownloadPreparing
 * (the launch's completion handler, ActionDispatcher 10, drops that marker if this never started).
 * It shows the download as in progress, fetches the field's file from the task's desktop, checks
 * its size and SHA-256 digest against the field (INTEGRITY otherwise), keeps it on the download
 * shelf (TaskCoroutine stage 2, under the entry's signed name prefix) and shows it ready under the
 * shelf file's name for the save button. Any other failure shows as DOWNLOAD_FAILED. The bytes
 * come from the desktops' server (RemoteClient.deliverable), on a path that the first commit does
 * not show.
 */
package app.core

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class DeliverableFetch(
    private val started: AtomicBoolean,
    private val manager: CommandManager,
    private val deviceKey: String,
    private val task: RemoteTask,
    private val field: FieldDescriptor,
    private val entryKey: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        started.set(true)
        show(DownloadInProgress.INSTANCE)
        val result: Any = try {
            val bytes = withContext(manager.dispatcher) { fetchBytes() }
            if (bytes.size != field.size || AppSupport.sha256Base64(bytes) != field.digest) {
                FailedResult(FailureCause.INTEGRITY)
            } else {
                val prefix = AppSupport.hashSigningInput(manager.appId, entryKey, field)
                val token = withContext(manager.dispatcher) {
                    TaskCoroutine(manager, prefix, DownloadPayload(bytes), entryKey, field, null, 2).invokeSuspend(Unit) as String
                }
                ReadyHandle(token, field.name)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            FailedResult(FailureCause.DOWNLOAD_FAILED)
        }
        if (manager.active) {
            show(result)
        }
    }

    private fun show(value: Any) {
        manager.state.update { it.copy(downloads = it.downloads + (entryKey to value)) }
    }

    private suspend fun fetchBytes(): ByteArray =
        (manager.remoteSource.delegate as RemoteClient).deliverable(deviceKey, task.id, field.id)
}
