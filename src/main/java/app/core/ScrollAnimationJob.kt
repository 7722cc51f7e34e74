/*
 * Runs a fling along the state's orientation and writes the result back into a packed holder. The
 * axis component of the starting packed value goes through applyDirection, then FlingBlock runs on
 * the dispatcher's context with a listener wrapping the helper. The returned float goes through
 * applyDirection again and is repacked into the holder.
 */
package app.core

import kotlin.jvm.internal.Ref.LongRef
import kotlinx.coroutines.withContext

// The holder of the fling's packed velocity, read and written as value.
private var LongRef.value: Long
    get() = element
    set(v) {
        element = v
    }

class ScrollAnimationJob(
    private val initialState: ScrollLogic,
    private val offsetHolder: LongRef,
    private val startValue: Long,
) {
    suspend fun run(receiver: ScrollingScope) {
        val listener = ScrollListener(initialState, receiver)
        val scrollDispatcher = initialState.dispatcher
        val targetHolder = offsetHolder
        // The holder is read before the suspending fling, so the untouched axis comes from its
        // value at start, not at completion.
        val savedValue = targetHolder.value
        val startVal = startValue
        val orientation = initialState.orientation
        val position = if (orientation == Orientation.Horizontal) {
            PackedVelocity.x(startVal)
        } else {
            PackedVelocity.y(startVal)
        }
        val velocityFloat = withContext(
            scrollDispatcher.context,
            FlingBlock(initialState.applyDirection(position), scrollDispatcher, listener, null),
        )
        val velocity = initialState.applyDirection(velocityFloat)
        // The result keeps the other axis of the value stored in the holder
        val result = if (initialState.orientation == Orientation.Horizontal) {
            PackedVelocity.copy(velocity, 0F, 2, savedValue)
        } else {
            PackedVelocity.copy(0F, velocity, 1, savedValue)
        }
        targetHolder.value = result
    }
}
