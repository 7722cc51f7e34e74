/*
 * Stand-ins for Compose foundation's scrolling pieces under their shrunk names: r53 is a
 * ScrollableState (e runs a block as one scroll of the given priority, its scope scrolling by
 * deltas), oa2 the MutatePriority, uu2 a float holder (Ref.FloatRef, J), and y43 the block of
 * scrollBy, which scrolls by f and keeps what was consumed in its holder.
 */
package app.core

import kotlin.coroutines.Continuation

interface r53 {
    suspend fun e(priority: oa2, block: y43)

    /** What a scroll block scrolls through: scrollBy gives the part of the delta that was consumed. */
    interface Scope {
        fun scrollBy(pixels: Float): Float
    }
}

enum class oa2 {
    Default,
    UserInput,
    PreventUserInput,
}

class uu2 {
    @JvmField
    var J: Float = 0f
}

class y43(private val holder: uu2, private val f: Float, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) {
    fun invoke(scope: r53.Scope) {
        holder.J = scope.scrollBy(f)
    }
}
