/*
 * The coroutine bodies a LogBuffer launches: EpochTask runs one load and, unless a resetState
 * began a newer epoch meanwhile, ends the loading state and keeps the load's failure as the
 * state's error; ItemsLoadTask reads the buffer's current items on the buffer's dispatcher;
 * RetryTask shows the chat list while no chat is open; BufferTask adds a bot to the roster before
 * the items are read again; TextUpdateTask keeps an edit of the draft unless a newer one came.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class EpochTask(
    private val buffer: LogBuffer,
    private val epoch: Long,
    private val block: suspend () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var failure: Exception? = null
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            failure = e
        } finally {
            if (buffer.epoch == epoch) {
                buffer.stateFlow.update { it.copy(loading = false, error = failure ?: it.error) }
            }
        }
    }
}

class ItemsLoadTask(
    private val buffer: LogBuffer,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : suspend (CoroutineScope) -> List<Any?> {
    override suspend fun invoke(scope: CoroutineScope): List<Any?> = buffer.currentItems()
}

/** The bot a buffer's fetchItems adds: a bot definition of the roster. */
typealias BotConfig = BotDefinition

class RetryTask(
    private val buffer: LogBuffer,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val chats = withContext(buffer.dispatcher) { buffer.config.loadFriends() }.second
        buffer.stateFlow.update { it.copy(items = chats) }
    }
}

class BufferTask(
    private val buffer: LogBuffer,
    private val bot: BotConfig,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = buffer.config.addClassmate(bot)
}

class TextUpdateTask(
    private val buffer: LogBuffer,
    private val session: ChatSync,
    private val requestId: Long,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A later edit, or another chat opened meanwhile, supersedes this one.
        if (buffer.messageCount == requestId && buffer.session === session) {
            buffer.stateFlow.update { it.copy(sessionText = it.sessionText?.copy(text = text)) }
        }
    }
}

/** The buffer's queue of requests waiting for its session: a conversation sync holds it while it runs. */
class RequestQueue : Mutex by Mutex()
