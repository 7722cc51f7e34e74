/*
 * The chat list's reload that MultiActionTask 2 launches when the selection is cleared and the
 * caller gives no fallback: the buffer loads and publishes its items again.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LaunchTask3(
    private val buffer: LogBuffer,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = buffer.publishItems()
}
