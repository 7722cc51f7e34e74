/*
 * Stands in for Compose foundation's scrolling logic of a scrollable as its nested-scroll
 * connection (TimeSkewProvider) reads it: offsets and velocities are packed longs, limiter is the
 * scrollable state that takes raw deltas, paused tells that a fling runs.
 */
package app.core

interface ScrollingLogic {
    val limiter: ScrollLimiter
    val paused: Boolean

    /** The offset's component along the scroll axis. */
    fun toUnits(offset: Long): Float

    /** An offset along the scroll axis. */
    fun fromUnits(delta: Float): Long

    /** Reverses delta where the scroll direction is reversed. */
    fun scale(delta: Float): Float

    /** Flings with velocity and returns the velocity left over. */
    suspend fun waitUntil(velocity: Long): DelayValue
}

interface ScrollLimiter {
    /** A scroll is in progress, so raw deltas are not taken. */
    fun isExhausted(): Boolean

    /** Scrolls by delta at once and returns how much was consumed. */
    fun reserve(delta: Float): Float
}

/** a - b of two packed velocities. */
fun subtractVelocity(a: Long, b: Long): Long =
    VelocityMath.pack(PackedVelocity.x(a) - PackedVelocity.x(b), PackedVelocity.y(a) - PackedVelocity.y(b))
