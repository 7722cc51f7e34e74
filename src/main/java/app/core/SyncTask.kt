/*
 * Runs one of three coroutine bodies bound to a FlowOwner, chosen by state: 0 loads the owner,
 * while 1 and any other value collect a snapshot flow of the owner through a distinct filter into
 * an OwnerCollector built with a different mode.
 */
package app.core

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Three coroutine bodies sharing one class; [state] selects which one runs.
class SyncTask(x: FlowOwner, open: Int) : suspend (CoroutineScope) -> Unit {

    val seen: FlowOwner = x

    val state: Int = open

    override suspend fun invoke(scope: CoroutineScope) {
        when (this.state) {
            0 -> seen.load()
            1 -> {
                val source = FlowBuilders.snapshot(OwnerProbe(seen, 5))
                val equivalence = ValueEquivalence.INSTANCE
                val keySelector = DistinctFlows.defaultKey
                val distinct = DistinctFlows.distinct(source, keySelector, equivalence)
                val collector = OwnerCollector(seen, 0)
                // The counter handed to CountingCollector is created on every invocation, so it
                // starts at zero each time.
                val count = Ref.IntRef()
                distinct.collect(CountingCollector(1, count, collector))
            }
            else ->
                DistinctFlows.distinct(
                    FlowBuilders.snapshot(OwnerProbe(seen, 4)),
                    KeyMapper(17),
                    DistinctFlows.defaultEquivalence,
                ).collect(OwnerCollector(seen, 1))
        }
    }
}
