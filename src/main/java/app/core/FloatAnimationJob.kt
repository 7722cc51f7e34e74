/*
 * Animates an anchored offset from its current value to a target anchor's position, starting at a
 * given velocity and passing each frame to an OffsetStepCallback.
 */
package app.core

import kotlin.jvm.internal.Ref

class FloatAnimationJob(
    private val owner: AnchoredOffset,
    private val initialVelocity: Float,
    private val animationSpec: AnimationCurve,
) {

    suspend fun run(scope: OffsetDragScope, anchors: AnchorPositions, target: AnchorTarget) {
        val targetValue = anchors.positionOf(target)
        // A NaN target position skips the animation entirely.
        if (!targetValue.isNaN()) {
            val lastValue = Ref.FloatRef()
            // A NaN current offset starts the animation from 0.
            val startValue = if (owner.state.offset.floatValue.isNaN()) 0f else owner.state.offset.floatValue
            lastValue.element = startValue
            animateValue(
                startValue,
                targetValue,
                initialVelocity,
                animationSpec,
                OffsetStepCallback(scope, lastValue, 1),
            )
        }
    }
}
