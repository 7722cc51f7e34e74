/*
 * Stand-ins for the frame steps of Compose foundation's animation toward zero (the one that
 * brings content into view): FrameHandler advances the value by the spec's play time since the
 * last frame (scaled by the context's MotionDurationScale) and reports how far it moved;
 * ZeroFrame ends it at zero. Keys.animationScale finds the MotionDurationScale in a context.
 */
package app.core

import androidx.compose.animation.core.AnimationVector1D
import android.util.Log
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToLong

typealias AnimationValue = AnimationVector1D

/** How much slower than real time animations run in a coroutine context. */
interface MotionDurationScale : CoroutineContext.Element {
    fun scale(): Float

    override val key: CoroutineContext.Key<*> get() = Keys.animationScale
}

object Keys {
    @JvmField
    val animationScale = object : CoroutineContext.Key<MotionDurationScale> {}
}

object Logs {
    @JvmStatic
    fun warn(message: String) {
        Log.w("Compose", message)
    }
}

/** One frame: moves the animator's value toward zero by the frame's play time and passes the distance moved to onFrame. */
internal class FrameHandler(private val animator: FloatAnimator, private val timeScale: Float, private val onFrame: Transform) : Transform {
    override fun transform(input: Any?): Any? {
        val frameTime = input as Long
        if (animator.lastFrameTime == Long.MIN_VALUE) animator.lastFrameTime = frameTime
        val spec = animator.animatable
        val start = animator.currentValue
        val velocity = animator.velocity.value
        val playTime = if (timeScale == 0f) {
            spec.getDurationNanos(start, 0f, velocity)
        } else {
            ((frameTime - animator.lastFrameTime) / timeScale).roundToLong()
        }
        val value = spec.getValue(playTime, start, 0f, velocity)
        animator.velocity = AnimationValue(spec.getVelocity(playTime, start, 0f, velocity))
        animator.lastFrameTime = frameTime
        animator.currentValue = value
        onFrame.transform(start - value)
        return Unit
    }
}

/** The last frame: sets the value to zero and passes what was left to onFrame. */
internal class ZeroFrame(private val animator: FloatAnimator, private val onFrame: Transform) : Transform {
    override fun transform(input: Any?): Any? {
        val left = animator.currentValue
        animator.currentValue = 0f
        onFrame.transform(left)
        return Unit
    }
}
