/*
 * Stand-ins for Compose foundation's text field node (the decorator node of a BasicTextField) as
 * SuspendActionLambda's kinds 0 and 1 use it (SuspendActionLambdaRest.kt): its selection commands
 * and the platform input session it starts. Nothing in the program creates those kinds, so the
 * node is an abstract modifier node with the members they call.
 */
package app.core

abstract class TextFieldNode : ModifierNode() {
    abstract val selectionState: Selection
    abstract val keyboardOptions: TextFieldOptions
    abstract val singleLine: Boolean
    abstract val textState: Any?
    abstract val layoutState: Any?
    abstract val handwritingTrigger: Any?

    abstract fun onImeActionPerformed(action: Any?)

    /** The clipboard commands of the field's selection. */
    interface Selection {
        suspend fun copy(cancelSelection: Boolean)
        suspend fun paste()
        suspend fun cut()
    }
}

/** A key command of a text field; ordinals 17 to 19 are copy, paste and cut. */
interface TextCommand {
    val ordinal: Int
}

/** What a text field node hands its input session: kind 12 receives content for the node. */
class NodeAction(@JvmField val node: TextFieldNode, @JvmField val kind: Int)

/** The composition locals that a text field node reads. */
object LocalValues {
    /** Compose UI's LocalViewConfiguration: no screen provides it, so reading it fails. */
    @JvmField
    val viewSettings = SlotFlow(Supplier2 { throw IllegalStateException("CompositionLocal LocalViewConfiguration not present") }, 1)
}
