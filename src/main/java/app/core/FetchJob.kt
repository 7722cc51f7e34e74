/*
 * Runs one generation's reply and writes the result into the session's last message under id.
 * Enabled configs use an AssistantService on the session dispatcher. Other configs use
 * SessionSyncTask, in mode 0 when blocking and mode 1 otherwise.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class FetchJob(
    private val owner: ChatConfig,
    private val store: ChatSession,
    private val id: Long,
    private val fresh: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (owner.enabled) {
                val assistant = AssistantService(
                    service = store.owner,
                    repo = store.repository,
                    nowMillis = store.clock
                )
                val outcome = withContext(store.dispatcher) {
                    RequestCoroutine(assistant, owner, store, id).invoke(this) as BotRunOutcome
                }
                store.updateLastMessage(id, text = SwitchFunction(1, outcome))
                // Returning here keeps the sync path below from writing a second result.
                return
            }

            if (owner.blocking) {
                val visible = withContext(
                    store.dispatcher,
                    SessionSyncTask(store, owner, id, 0)
                )
                store.updateLastMessage(id, text = MutationStep(visible, 1))
            } else {
                val visible = withContext(
                    store.dispatcher,
                    SessionSyncTask(store, owner, id, 1)
                )
                store.updateLastMessage(id, text = MutationStep(visible, 2))
            }
        } catch (e: CancellationException) {
            var cancelled = false
            synchronized(store) {
                // The checks run under the store's monitor. A job cancelled after close, or
                // replaced by a newer generation, leaves the message alone.
                if (!store.closed && id == store.generation &&
                    store.state.value.isRunning()
                ) {
                    cancelled = true
                }
            }

            if (cancelled) {
                store.updateLastMessage(id, text = ActionMapper(1))
            }
            // Rethrowing lets cancellation keep propagating after the message is marked.
            throw e
        } catch (e: Exception) {
            // When fresh is false, the prompt comes back unless it is blank, and the message
            // history comes back too. When fresh is true, both are cleared.
            val prompt = owner.prompt.takeIf { !fresh && !it.isBlank() }

            val messages = if (fresh) emptyList() else owner.messages

            // Any other failure is recorded as the message text and is not rethrown.
            store.updateLastMessage(id, prompt = prompt, messages = messages, text = SwitchFunction(store, e))
        }
    }
}
