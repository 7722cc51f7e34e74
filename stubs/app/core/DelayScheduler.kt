/*
 * Stands in for Compose animation's Animatable as the magnifier and selection code name it: a
 * value that snapTo sets and animateTo moves to a target on the frame clock. A value goes through
 * the converter's first transform to its vector (a Vec2 or a number) and back through the second;
 * each component follows one spring from start to target. Values with no vector form jump.
 */
package app.core

import androidx.compose.animation.core.animate
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class DelayScheduler(
    initialValue: Any?,
    private val converter: ObjectPair?,
    @JvmField val visibilityThreshold: Any?,
    @JvmField val label: String?,
) {
    /** As the Java callers build it, the label left to its default (the last argument is the defaults mask). */
    constructor(initialValue: Any?, converter: ObjectPair?, visibilityThreshold: Any?, defaults: Int) :
        this(initialValue, converter, visibilityThreshold, "Animatable")

    var value: Any? = initialValue
        private set

    suspend fun snapTo(targetValue: Any?) {
        value = targetValue
    }

    suspend fun animateTo(targetValue: Any?, animationSpec: Any? = null) {
        val from = toVector(value)
        val to = toVector(targetValue)
        if (from != null && to != null && from.javaClass == to.javaClass) {
            animate(0f, 1f) { fraction, _ -> value = fromVector(between(from, to, fraction)) }
        }
        value = targetValue
    }

    companion object {
        /** animateTo as Java callers make it (SelectionAnimation): the continuation, then the defaults mask (bit 1: no spec). */
        @JvmStatic
        fun animateTo(scheduler: DelayScheduler, targetValue: Any?, animationSpec: Any?, continuation: Continuation<Any?>, defaults: Int): Any? {
            val spec = if (defaults and 2 != 0) null else animationSpec
            return suspend { scheduler.animateTo(targetValue, spec) }.startCoroutineUninterceptedOrReturn(continuation)
        }
    }

    private fun toVector(value: Any?): Any? {
        val vector = converter?.first?.transform(value) ?: value
        return if (vector is Vec2 || vector is Number) vector else null
    }

    private fun fromVector(vector: Any): Any? = converter?.second?.transform(vector) ?: vector

    private fun between(from: Any, to: Any, fraction: Float): Any =
        if (from is Vec2 && to is Vec2) {
            Vec2(from.x + (to.x - from.x) * fraction, from.y + (to.y - from.y) * fraction)
        } else {
            (from as Number).toFloat() + ((to as Number).toFloat() - from.toFloat()) * fraction
        }
}
