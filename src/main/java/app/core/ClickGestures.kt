/*
 * The tap gesture of a clickable node (PointerInputDispatch kind 1, detectTapGestures): at each
 * press the node tracks it through its interaction source (sessionExpiryCoroutine), and a tap calls its
 * onClick; both only while the node is enabled.
 */
package app.core

import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation

/** A clickable node as its tap gesture reads it. */
interface SessionHolder : PressHandlerNode {
    val enabled: Boolean
    /** The interaction source that its presses are reported to. */
    val session: PressEventSink?

    fun onClick()
}

/** The clickable's onPress. */
class SessionExpiryCoroutine(
    private val holder: SessionHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (LockedDensity, Offset) -> Unit {
    override suspend fun invoke(gesture: LockedDensity, position: Offset) {
        gesture.sessionExpiryCoroutine(position.packedValue, holder)
    }
}

/** The clickable's onTap (kind 20). */
class ThreadSerializer(private val kind: Int, private val holder: SessionHolder) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        require(kind == 20) { "ThreadSerializer kind $kind" }
        if (holder.enabled) holder.onClick()
    }
}
