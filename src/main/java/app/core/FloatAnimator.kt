/*
 * Moves currentValue toward zero one frame at a time, suspending on the frame clock of the
 * coroutine context and calling onDone after each frame. The context's animationScale sets the
 * time scale, and the finally block resets the frame time, velocity and running flag so that the
 * next call starts fresh.
 */
package app.core

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

internal class FloatAnimator(builder: AnimationSpec) {
    val animatable = builder
    var animating = false
    // Read and written as offset by the Java callers (the bring-into-view drain, DispatchAction 3).
    @JvmField var offset = 0f
    var currentValue: Float
        get() = offset
        set(value) { offset = value }
    var lastFrameTime = Long.MIN_VALUE
    var velocity: AnimationValue = zeroValue

    suspend fun animateToZero(
        onFrame: Transform,
        onDone: () -> Unit,
    ) {
        if (animating) {
            Logs.warn("animateToZero called while previous animation is running")
        }

        // Without an animationScale element the scale is 1f.
        val animationScale = coroutineContext[Keys.animationScale]
            ?.scale()
            ?: 1f
        val timeScale = animationScale

        animating = true

        try {
            // With a zero time scale a single frame is run instead of looping.
            do {
                // A value of 0.005 breaks out at once without running a frame.
                if (abs(currentValue) < 0.01f) {
                    break
                }

                val frameHandler = FrameHandler(this, timeScale, onFrame)
                Coroutines.frameClock(coroutineContext).awaitFrame(frameHandler)

                onDone()
            } while (timeScale != 0.0f)

            // A value left between 0 and 0.01, or one left after the single frame run under a zero
            // time scale, gets one more frame through ZeroFrame.
            if (abs(currentValue) != 0.0f) {
                val finalFrame = ZeroFrame(this, onFrame)
                Coroutines.frameClock(coroutineContext).awaitFrame(finalFrame)
                onDone()
            }
        } finally {
            lastFrameTime = Long.MIN_VALUE
            velocity = zeroValue
            animating = false
        }
    }

    companion object {
        val zeroValue: AnimationValue = AnimationValue(0.0f)
    }
}
