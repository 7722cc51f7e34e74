/*
 * The listing that SyncTask2's modes 2 and 3 poll: a source fetched over its connection while that
 * is open, the items it lists (ready once usable), the selection waiting for its target item to
 * become ready, and the IO fetch block (kind 1) that withContext runs.
 */
package app.core

import java.nio.channels.Channel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

interface ListingSource {
    val connection: Channel

    suspend fun fetch(): List<ListingItem>
}

data class ListingItem(@JvmField val id: String, @JvmField val ready: Boolean)

class PendingSelection(@JvmField val target: ListingItem, private val left: Long) {
    /** How much of the selection is still to be settled; 0 settles it. */
    fun remaining(): Long = left
}

/** A compiled suspend (CoroutineScope) -> List block; kind 1 fetches the source's listing. */
class ListingFetch(@JvmField val source: ListingSource, completion: Continuation<*>?, @JvmField val kind: Int) :
    Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val fetch: suspend () -> List<ListingItem> = { source.fetch() }
        return fetch.startCoroutineUninterceptedOrReturn(continuation as Continuation<List<ListingItem>>)
    }
}
