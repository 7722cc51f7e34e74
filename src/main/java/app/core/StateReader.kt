/*
 * What a text field's magnifier follows (SuspendActionLambda 2 reads it in a snapshot flow): the
 * magnifier's centre for the field's selection, as an OffsetValue, worked out from the same
 * selection state and measured size that ScreenModel starts its animation from.
 */
package app.core

class StateReader(@JvmField val kind: Int, @JvmField val holder: ScreenModel) : () -> Any? {
    override fun invoke(): Any? = OffsetValue(
        SelectionMath.computePosition(holder.context, holder.config, holder.handler, (holder.uiState.value as PackedSize).packed)
    )
}
