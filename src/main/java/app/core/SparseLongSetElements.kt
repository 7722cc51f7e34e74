/*
 * The elements of a SparseLongSet in the order its iterator gives them: the values below the
 * window (extraWords, ascending), then the low word's bits as base + i, then the high word's bits
 * as base + 64 + i.
 */
package app.core

import kotlin.coroutines.Continuation

class SparseLongSetElements(
    set: SparseLongSet,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (SequenceScope<Long>) -> Unit by elementsOf(set)

private fun elementsOf(set: SparseLongSet): suspend SequenceScope<Long>.() -> Unit = {
    set.extraWords?.forEach { yield(it) }
    for (i in 0 until 64) {
        if (set.lowWord and (1L shl i) != 0L) yield(set.base + i)
    }
    for (i in 0 until 64) {
        if (set.highWord and (1L shl i) != 0L) yield(set.base + i + 64)
    }
}
