/*
 * Suspend lambda that ignores its scope and runs a SlotAction for target and kind through the
 * layer slot's controller.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class SlotActionLambda(
    val layerSlot: LayerSlot,
    val target: SlotTarget,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val controller = layerSlot.controller
        SlotController.run(controller, SlotAction(target, kind))
    }
}
