/*
 * Packs several suspend actions into one function object: kind picks the body, and input, target
 * and the call argument are cast to the types that body needs. Kinds 0 to 4 run selection commands
 * on a text field, start an input session, collect a snapshot flow, emit a value and run a
 * recompose loop; any other kind collects an event stream into a sink.
 */
package app.core

import android.view.View
import com.torderel.app.R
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
            0 -> {
                val node = target as TextFieldNode
                // Only the commands at ordinals 17 to 19 act on the selection
                when ((input as TextCommand).ordinal) {
                    17 -> node.selectionState.copy(false)
                    18 -> node.selectionState.paste()
                    19 -> node.selectionState.cut()
                    else -> {}
                }
            }

            1 -> {
                val node = target as TextFieldNode
                val session = arg as InputSession
                // IME options combine the keyboard options with the single-line flag, and a
                // NodeAction of kind 12 is passed as the receive-content handler.
                val imeOptions = node.keyboardOptions.toImeOptions(node.singleLine)
                val onImeAction = node::onImeActionPerformed
                val receiveContent = NodeAction(node, 12)
                val viewSettings = CompositionLocals.currentValueOf(node, LocalValues.viewSettings) as ViewSettings
                OrderUtils.startInputSession(
                    session,
                    node.textState,
                    node.layoutState,
                    imeOptions,
                    onImeAction,
                    receiveContent,
                    node.handwritingTrigger,
                    viewSettings,
                )
            }

            2 -> {
                val holder = target as StateOwner
                val scope = arg as CoroutineScope
                // Collects in the calling coroutine, so invoke suspends until the flow completes
                // or is cancelled.
                val flow = Checks.snapshotFlow(StateReader(16, holder))
                val collector = StateCollector(8, holder, scope)
                flow.collect(collector)
            }

            3 -> {
                val collector = target as ValueCollector
                collector.emit(arg)
            }

            4 -> {
                val recomposer = input as RecomposeHost
                val view = target as View
                try {
                    ContextRunner.run(recomposer.context, RecomposeLoop(2, null, 1))
                } finally {
                    if (ViewTags.compositionContext(view) == recomposer) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
            }

            else -> {
                val stream = input as EventStream
                val forwarder = EventForwarder(7, target as EventSink)
                stream.collect(forwarder)
            }
        }
    }
}
