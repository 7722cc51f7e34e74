/*
 * The job that ActionContinuation 6 offers to a ProgressState's pending slot: it first cancels the
 * job it replaces and waits for it to end, so that one such job runs at a time.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

class ChainedTask(
    private val previous: Job?,
    @Suppress("unused") private val state: ProgressState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        previous?.cancelAndJoin()
    }
}
