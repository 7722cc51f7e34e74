/*
 * The bodies of SuspendActionLambda that nothing creates (kinds 0, 1, 4 and the fallback): a text
 * field node's commands and input session (TextFieldNode.kt), a view's recompose loop and an
 * event forwarder (RecomposeParts.kt). SuspendActionLambda.invoke dispatches to them.
 */
package app.core

import android.view.View
import com.torderel.app.R

internal suspend fun SuspendActionLambda.selectionCommand(arg: Any?) {
        val node = target as TextFieldNode
        // Only the commands at ordinals 17 to 19 act on the selection
        when ((input as TextCommand).ordinal) {
            17 -> node.selectionState.copy(false)
            18 -> node.selectionState.paste()
            19 -> node.selectionState.cut()
            else -> {}
        }
}

internal suspend fun SuspendActionLambda.startSession(arg: Any?) {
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

internal suspend fun SuspendActionLambda.recomposeLoop(arg: Any?) {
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

internal suspend fun SuspendActionLambda.forwardEvents(arg: Any?) {
        val stream = input as EventStream
        val forwarder = EventForwarder(7, target as EventSink)
        stream.collect(forwarder)
}
