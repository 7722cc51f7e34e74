/*
 * Animates an anchored offset from its current value to a target anchor's position, starting at a
 * given velocity and passing each frame to an OffsetStepCallback.
 */
package app.core

import kotlin.jvm.internal.Ref

class FloatAnimationJob(
    private val owner: Session,
    private val initialVelocity: Float,
    private val animationSpec: AnimationCurve,
) {
    /** As DrawerState builds it, with a null completion. */
    constructor(owner: Session, initialVelocity: Float, animationSpec: AnimationCurve, completion: Any?) :
        this(owner, initialVelocity, animationSpec)

    suspend fun run(scope: OffsetDragScope, anchors: AnchorPositions, target: AnchorTarget) {
        val targetValue = anchors.positionOf(target)
        // A NaN target position skips the animation entirely.
        if (!targetValue.isNaN()) {
            val lastValue = Ref.FloatRef()
            // A NaN current offset starts the animation from 0.
            val startValue = if (owner.offset.value.isNaN()) 0f else owner.offset.value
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
