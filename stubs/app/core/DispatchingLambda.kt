/*
 * Stand-in for the touch-slop callback of Compose foundation's drag detection (kind 24): it
 * consumes the change that passed the slop and keeps the distance beyond the slop, packed, in
 * the given ref.
 */
package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref.LongRef

class DispatchingLambda(@Suppress("unused") private val kind: Int, private val overSlop: LongRef) :
    (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, offset: Offset) {
        change.consume()
        overSlop.element = offset.packedValue
    }
}

/** How a drag gesture's wait for touch slop ended: a drag began, the pointer lifted, or it was cancelled. */
enum class GestureResult { Drag, Up, Cancel }
