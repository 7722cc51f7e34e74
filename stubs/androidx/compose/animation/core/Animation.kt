/*
 * Stands in for Compose animation core: AnimationSpec (here a spring's damping ratio and
 * stiffness), spring(), AnimationVector1D, animate (a float run to a target on the frame clock,
 * reporting value and velocity each frame) and Animatable (a float value that animateTo moves).
 * Without a MonotonicFrameClock in the context a run ends at once on its target.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.MonotonicFrameClock
import app.core.SpringSimulation
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.sqrt

class AnimationVector1D(var value: Float)

interface AnimationSpec<T>

class SpringSpec<T>(val dampingRatio: Float = 1f, val stiffness: Float = 1500f) : AnimationSpec<T>

fun <T> spring(dampingRatio: Float = 1f, stiffness: Float = 1500f): SpringSpec<T> = SpringSpec(dampingRatio, stiffness)

suspend fun animate(
    initialValue: Float,
    targetValue: Float,
    initialVelocity: Float = 0f,
    animationSpec: AnimationSpec<Float> = spring(),
    block: (value: Float, velocity: Float) -> Unit,
) {
    val spec = animationSpec as? SpringSpec<Float> ?: spring()
    val simulation = SpringSimulation().apply {
        finalPosition = targetValue
        naturalFrequency = sqrt(spec.stiffness.toDouble())
        dampingRatio = spec.dampingRatio
    }
    val clock = coroutineContext[MonotonicFrameClock]
    var value = initialValue
    var velocity = initialVelocity
    var last = -1L
    while (clock != null) {
        val now = clock.withFrameNanos { it }
        if (last >= 0) {
            val packed = simulation.update(value, velocity, (now - last) / 1_000_000)
            value = Float.fromBits((packed ushr 32).toInt())
            velocity = Float.fromBits(packed.toInt())
        }
        last = now
        if (abs(value - targetValue) < 0.01f && abs(velocity) < 0.1f) break
        block(value, velocity)
    }
    block(targetValue, 0f)
}

class Animatable<T, V>(initialValue: T) {
    var value: T = initialValue
        private set

    suspend fun snapTo(targetValue: T) {
        value = targetValue
    }

    suspend fun animateTo(targetValue: T, animationSpec: AnimationSpec<T> = spring()) {
        @Suppress("UNCHECKED_CAST")
        animate(value as Float, targetValue as Float, 0f, animationSpec as AnimationSpec<Float>) { current, _ ->
            value = current as T
        }
    }
}
