/*
 * Moves a text field's magnifier (ScreenModel.colorSet, its position animation) to each centre
 * that the StateReader flow gives: a move along the same line jumps there, a move to another line
 * springs there in a coroutine of scope, and a centre that is unset is taken at once.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class StateCollector(
    @JvmField val kind: Int,
    @JvmField val holder: ScreenModel,
    @JvmField val scope: CoroutineScope,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val target = value as OffsetValue
        val animatable = holder.colorSet
        // The animation's frames are boxed offsets (the converter's second form), not OffsetValues.
        val current = OffsetValue((animatable.value as PackedVec2).packed)
        if (!current.x.isNaN() && !target.x.isNaN() && current.y != target.y) {
            scope.launch { animatable.animateTo(target, AnimationDefaults.defaultSpec) }
        } else {
            animatable.snapTo(target)
        }
    }
}
