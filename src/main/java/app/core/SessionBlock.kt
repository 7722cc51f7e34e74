/*
 * Runs one proactive monitor now (SessionTask 0, the monitor's run chip): the monitor's id is
 * queued on the report sender under that id, and the sender hands it to its send hook when it
 * runs. Nothing is queued once the sender is closed.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SessionBlock(
    private val sender: ReportSender,
    private val monitorId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        synchronized(sender) {
            if (sender.closed) return
            sender.repository[monitorId] = monitorId
            sender.refreshState()
        }
        sender.flush()
    }
}
