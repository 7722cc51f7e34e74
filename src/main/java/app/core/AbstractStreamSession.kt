/*
 * Tracks at most one pending interaction in pendingPlay, announces its start, stop and
 * cancellation on metricsJob, and passes positions to the subclass hooks onBufferedUpdate and
 * onSessionReady. Pointer events are forwarded to a child pointer input node. The node is created
 * lazily, only while wasPlaying is true, and is detached when wasPlaying turns false. updateConfig
 * swaps in new settings and a new channel, and it cancels the child's pointer job when a relevant
 * setting changes, so handling starts over under the new values.
 */
package app.core

import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation

abstract class AbstractStreamSession(
    var seekCheck: Transform,
    var wasPlaying: Boolean,
    var metricsJob: EventChannel?,
    var width: Orientation,
) : DelegatingNode(), co2 {

    @JvmField var timer: EventQueue? = null
    // Whether the event loop runs (isListeningForEvents), and how far the node has moved since
    // the drag started, for the velocity tracker.
    @JvmField var started = false
    @JvmField var elapsedMillis = 0L
    var pendingPlay: Delegate? = null
    var isMoving = false
    var pointerInputNode: PointerInputNode? = null
    var shadowStart = 0L

    override fun onCancel() {
        isMoving = false
        discardSeek()
        shadowStart = 0L
    }

    /** Reports the pending interaction as cancelled without suspending. */
    fun discardSeek() {
        // trySend lets this run from non-suspending callers such as onCancel and
        // updateConfig.
        pendingPlay?.let { pending ->
            metricsJob?.trySend(RefWrapper(pending))
            pendingPlay = null
        }
    }

    suspend fun cancelSeek() {
        pendingPlay?.let { pending ->
            metricsJob?.emit(RefWrapper(pending))
            pendingPlay = null
        }
        onSessionReady(0L)
    }

    suspend fun seekEstimate(startFromSeekedPlayer: SeekStart) {
        // An older pending interaction is reported as cancelled before the new one replaces it.
        pendingPlay?.let { pending -> metricsJob?.emit(RefWrapper(pending)) }
        val request = Delegate()
        metricsJob?.emit(request)
        pendingPlay = request
        onBufferedUpdate(startFromSeekedPlayer.position)
    }

    suspend fun setPositionByPercent(lastStartFrame: SeekStop) {
        pendingPlay?.let { pending ->
            metricsJob?.emit(StopWrapper(pending))
            pendingPlay = null
        }
        onSessionReady(lastStartFrame.position)
    }

    fun updateConfig(
        seekCheck: Transform,
        doPlay: Boolean,
        seekMonitorChannel: EventChannel?,
        seekStartDuration: Orientation,
        enableIndexCheck: Boolean,
    ) {
        this.seekCheck = seekCheck
        var shouldReset = enableIndexCheck
        if (wasPlaying != doPlay) {
            wasPlaying = doPlay
            if (!doPlay) {
                discardSeek()
                pointerInputNode?.let { detach(it) }
                pointerInputNode = null
            }
            shouldReset = true
        }
        // The pending interaction is reported on the old channel before switching, so the old
        // channel's listener still receives the cancellation.
        if (metricsJob != seekMonitorChannel) {
            discardSeek()
            metricsJob = seekMonitorChannel
        }
        // Compared by identity, so an equal but newly created Orientation instance still triggers
        // a reset.
        if (width !== seekStartDuration) {
            width = seekStartDuration
            shouldReset = true
        }
        // A reset only cancels the child's current pointer job, and the node itself stays
        // attached.
        if (shouldReset) pointerInputNode?.cancelPointerJob()
    }

    override fun onPointerEvent(pointerEvent: tn2, pass: PointerEventPass, bounds: Long) {
        if (wasPlaying && pointerInputNode == null) {
            val node = PointerInputs.pointerInputElement(
                PointerInputDispatch(3, this),
            )
            attach(node)
            pointerInputNode = node
        }
        pointerInputNode?.onPointerEvent(pointerEvent, pass, bounds)
    }

    override fun dispatchQueued() {
        pointerInputNode?.dispatchQueued()
    }

    abstract fun compareItems(step: Continuation<Any?>, next: Continuation<Any?>): Any?

    abstract fun onBufferedUpdate(position: Long)

    abstract fun onSessionReady(position: Long)

    abstract fun isReady(): Boolean
}
