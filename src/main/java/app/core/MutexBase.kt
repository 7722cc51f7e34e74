/*
 * What ChannelMutex (a hover-style node that holds a token on an interaction flow) is written
 * against: a modifier node with a coroutine scope that lives while the node is attached, and a
 * pointer input listener that gets each event with its pass, and the cancel and close of its
 * input. Part of the pointer input system of PointerInputModifierNode: events reach dispatch in
 * the Main pass, a cancelled input reaches onCancel and a detached node onClose.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

typealias UiEvent = PointerEvent

abstract class MutexBase : ModifierNode() {
    private var scope: CoroutineScope? = null

    val coroutineScope: CoroutineScope
        get() = scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Unconfined).also { scope = it }

    override fun onDetach() {
        (this as? MutexListener)?.onClose()
        scope?.cancel()
        scope = null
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
