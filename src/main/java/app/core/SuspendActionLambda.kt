/*
 * Packs several suspend actions into one function object: kind picks the body, and input, target
 * and the call argument are cast to the types that body needs. Kinds 0 to 4 run selection commands
 * on a text field, start an input session, collect a snapshot flow, emit a value and run a
 * recompose loop; any other kind collects an event stream into a sink.
 */
package app.core

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

class SuspendActionLambda(
    var input: Any?,
    val target: Any?,
    val kind: Int,
) : suspend (Any?) -> Unit {

    /**
     * Leaves input null, so it fits only kinds that never read input; kinds 0, 4 and the fallback
     * cast input to a non-null type.
     */
    constructor(target: Any?, kind: Int) : this(null, target, kind)

    override suspend fun invoke(arg: Any?) {
        when (kind) {
            2 -> {
                val holder = input as ScreenModel
                val scope = arg as CoroutineScope
                // Collects in the calling coroutine, so invoke suspends until the flow completes
                // or is cancelled.
                val flow = snapshotFlow(StateReader(16, holder))
                val collector = StateCollector(8, holder, scope)
                flow.collect(collector)
            }

            3 -> {
                val collector = target as ValueCollector
                collector.emit(arg)
            }

            // The other bodies stand in SuspendActionLambdaRest.kt (nothing creates them).
            0 -> selectionCommand(arg)
            1 -> startSession(arg)
            4 -> recomposeLoop(arg)
            else -> forwardEvents(arg)
        }
    }
}
