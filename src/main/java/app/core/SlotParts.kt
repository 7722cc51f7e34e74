/*
 * What SlotActionLambda runs against: a layer slot whose controller takes the actions asked of the
 * slot (each an action kind on a target), in order, for whoever follows the slot to carry out.
 */
package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

/** Something a slot action acts on. */
interface SlotTarget

class SlotAction(@JvmField val target: SlotTarget, @JvmField val kind: Int)

class SlotController {
    @JvmField val actions = MutableSharedFlow<SlotAction>(extraBufferCapacity = 16)

    companion object {
        /** Hands [action] to [controller]'s followers, waiting while they are behind. */
        suspend fun run(controller: SlotController, action: SlotAction) {
            controller.actions.emit(action)
        }
    }
}

class LayerSlot(@JvmField val controller: SlotController)
