/*
 * The coroutine bodies a LogBuffer launches: EpochTask runs one load and, unless a resetState
 * began a newer epoch meanwhile, ends the loading state and keeps the load's failure as the
 * state's error; ItemsLoadTask reads the buffer's current items on the buffer's dispatcher.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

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

/** The buffer's queue of requests waiting for its session; LogBuffer only makes it. */
class RequestQueue
