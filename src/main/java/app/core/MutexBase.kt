/*
 * What ChannelMutex (a hover-style node that holds a token on an interaction flow) is written
 * against: a modifier node (its coroutineScope lives while it is attached) and a pointer input
 * listener that gets each event with its pass, and the cancel and close of its
 * input. Part of the pointer input system of PointerInputModifierNode: events reach dispatch in
 * the Main pass, a cancelled input reaches onCancel and a detached node onClose.
 */
package app.core

typealias UiEvent = PointerEvent

abstract class MutexBase : ModifierNode() {
    override fun onDetach() {
        (this as? MutexListener)?.onClose()
        super.onDetach()
    }
}

interface MutexListener : PointerInputModifierNode {
    fun dispatch(event: UiEvent, phase: LoadPhase, size: Long)

    fun onCancel()

    fun onClose()

    override fun onPointerEvent(event: PointerEvent, size: Long) = dispatch(event, LoadPhase.Main, size)

    override fun onCancelPointerInput() = onCancel()
}
