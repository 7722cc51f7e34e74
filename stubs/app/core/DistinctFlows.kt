/*
 * Stands in for kotlinx.coroutines' flow operators under the names SyncTask calls them by:
 * snapshotFlow (FlowBuilders.snapshot), distinctUntilChanged with a key selector and an
 * equivalence (DistinctFlows, whose defaults are the value itself and equals), drop's counting
 * collector (CountingCollector: passes values on once count of them were skipped) and the text
 * equivalence (ValueEquivalence: two texts are one when their characters are).
 */
package app.core

import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

object FlowBuilders {
    fun snapshot(block: () -> Any?): Flow<Any?> = snapshotFlow(block)
}

object DistinctFlows {
    @JvmField val defaultKey: (Any?) -> Any? = { it }
    @JvmField val defaultEquivalence: (Any?, Any?) -> Boolean = { old, new -> old == new }

    fun distinct(upstream: Flow<Any?>, keySelector: (Any?) -> Any?, areEquivalent: (Any?, Any?) -> Boolean): Flow<Any?> = flow {
        var seen = false
        var previousKey: Any? = null
        upstream.collect { value ->
            val key = keySelector(value)
            if (!seen || !areEquivalent(previousKey, key)) {
                seen = true
                previousKey = key
                emit(value)
            }
        }
    }
}

class ValueEquivalence private constructor() : (Any?, Any?) -> Boolean {
    override fun invoke(old: Any?, new: Any?): Boolean =
        if (old is CharSequence && new is CharSequence) old.contentEquals(new) else old == new

    companion object {
        @JvmField val INSTANCE = ValueEquivalence()
    }
}

class CountingCollector(
    private val count: Int,
    private val skipped: Ref.IntRef,
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (skipped.element >= count) downstream.emit(value) else skipped.element++
    }
}
