/*
 * The signed-in account's assistant chat: it runs the turns of the account's conversation against
 * the account's inference client under the session's grant, on the given scope and dispatcher.
 * OpenSessionJob shuts the previous account's session down before it publishes a new one, so two
 * sessions never run side by side; a shut-down session is closed and does nothing more.
 */
package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren

class ChatSession(
    @JvmField val owner: Any?,
    @JvmField val grant: Any?,
    @JvmField val scope: CoroutineScope,
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val connectivity: Any?,
    @JvmField val network: Any?,
    @JvmField val errorHandler: Any?,
    @JvmField val timing: Any?,
    @JvmField val report: Any?,
    private val gate: EnabledGate,
) {
    @Volatile @JvmField var closed = false
    // The turn that runs now, if any.
    @JvmField var job: Job? = null
    // The attachments that each message of the conversation carries, by message id.
    @JvmField val attachmentsByMessage = LinkedHashMap<String, List<Any?>>()

    fun isEnabled(): Boolean = !closed && gate()

    /** Closes the session and cancels the turn that runs. */
    fun shutdown() {
        val running = synchronized(this) {
            closed = true
            job.also { job = null }
        }
        running?.cancel()
    }
}
