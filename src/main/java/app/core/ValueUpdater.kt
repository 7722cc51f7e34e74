/*
 * Applies a fixed delta, either to a ValueState for kind 0 or to a ModalSheetState's properties
 * otherwise.
 */
package app.core

internal class ValueUpdater(
    private val kind: Int,
    private val delta: Float,
    private val source: Any,
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                val target = source as ValueState
                target.applyDelta(delta)
            }
            else -> {
                val sheetState = source as ModalSheetState
                sheetState.properties.applyDelta(delta)
            }
        }
    }
}
