/*
 * Search run of a chat screen: prefetches the results of the query into the owner's search store.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SearchTask(
    private val store: SearchStore,
    private val query: String,
    private val continuation: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.prefetch(query)
    }
}
