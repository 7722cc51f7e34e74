/*
 * Holds one class with two unrelated configurations, chosen by constructor, and its untyped fields
 * mean different things in each. The asset configuration keeps an executor, diagnostics, an APK
 * name and a file, picks profile version bytes by SDK level, opens assets and posts results
 * through the executor. The wheel configuration queues wheel deltas in an unbounded channel, feeds
 * their offsets into velocity trackers, merges pending deltas, runs a user scroll and then
 * launches a fling on the scrollable node. scrollWheel, awaitDelta and drainPending share that
 * channel and those trackers.
 */
package app.core

import android.content.res.AssetManager
import android.os.Build
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

// Serves two roles: reading a profile from assets (first constructor)
// and wheel scrolling with a fling at the end (second constructor).
class FlingController {

    var active: Boolean = false

    val host: Any?

    val listener: Any?

    var label: Any? = null

    val source: Any?

    val config: Any?

    var extra: Any? = null

    var tracker: Any? = null

    constructor(manager: AssetManager, executor: Executor, diagnostics: ProfileDiagnostics, apkName: String, file: File) {
        active = false
        host = executor
        listener = diagnostics
        label = apkName
        source = file
        // SDK 31 and above use CURRENT, 28 to 30 use PIE, and anything older leaves config null.
        val sdk = Build.VERSION.SDK_INT
        val bytes: ByteArray?
        if (sdk >= 31) {
            bytes = ProfileVersions.CURRENT
        } else {
            bytes = when (sdk) {
                28, 29, 30 -> ProfileVersions.PIE
                else -> null
            }
        }
        config = bytes
    }

    constructor(logic: ScrollLogic, flow: SourceFlow, nodeRef: WheelNodeRef, settings: ScrollSettings) {
        host = logic
        listener = flow
        config = nodeRef
        extra = settings
        // UNLIMITED capacity means senders never suspend, and drainPending merges any backlog.
        source = Channel<WheelDelta>(Channel.UNLIMITED)
        tracker = VelocityTrackers(1)
    }

    /**
     * Turns a fling value into an aligned, directed offset, scrolls it through the scope's nested
     * scroll and converts the result of performScroll back to a float.
     */
    fun convertVelocity(scope: WheelScrollScope, fling: Float): Float {
        val logic = host as ScrollLogic
        val offset = logic.applyDirection(logic.toOffset(fling))
        val target = scope.logic
        return logic.toFloat(logic.alignOffset(target.performScroll(target.nestedScope, offset, 1)))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun scrollWheel(logic: ScrollLogic, delta: WheelDelta, scale: Float, maxVelocity: Float) {
        val latest = Ref.ObjectRef<Any?>()
        latest.element = delta
        // Each delta is tracked with its own timestamp, including the drained one, even though the
        // scroll itself uses their combined offset.
        track(delta)
        // Merge deltas that queued up while the previous scroll was running.
        val pending = drainPending(source as Channel<WheelDelta>)
        if (pending != null) {
            track(pending)
            latest.element = (latest.element as WheelDelta).combine(pending)
        }
        val distance = Ref.FloatRef()
        distance.element = logic.toFloat(logic.alignOffset((latest.element as WheelDelta).offset))
        // A delta that aligns to zero along the axis ends here, with neither a scroll nor a fling.
        if (FloatChecks.isZero(distance.element)) {
            return
        }
        val animation = Ref.ObjectRef<Any?>()
        animation.element = AnimationStates.initial(0.0f, 30)
        // distance, animation and latest are refs so that code holding the step, such as
        // awaitDelta with the same refs, can replace them as more deltas arrive.
        val step = WheelScrollStep(distance, animation, latest, scale, this, maxVelocity, logic, null)
        userScroll(logic, step)
        val trackers = tracker as VelocityTrackers
        // Float.MAX_VALUE passes no cap to the trackers, and packing joins both axes into one Long
        // that the check below treats as no motion when it is 0L.
        var velocity = VelocityMath.pack(
            trackers.horizontal.velocity(Float.MAX_VALUE),
            trackers.vertical.velocity(Float.MAX_VALUE),
        )
        // Without tracked motion, derive a velocity from the scrolled distance.
        if (velocity == 0L) {
            // A distance of 250 gives 250 / 100 = 2.5; with maxVelocity 10 that stays 2.5 and is
            // then multiplied by orient of the sign and by 1000.
            val speed = Math.min(Math.abs(distance.element) / 100.0f, maxVelocity)
            val directed = logic.orient(Math.signum(distance.element)) * speed * 1000.0f
            if (directed == 0.0f) {
                velocity = 0L
            } else {
                // The derived velocity is placed only on the scroll axis, leaving the other
                // component zero.
                velocity = if (logic.orientation == ScrollAxis.Horizontal) {
                    VelocityMath.pack(directed, 0.0f)
                } else {
                    VelocityMath.pack(0.0f, directed)
                }
            }
        }
        val holder: NodeRef = config as WheelNodeRef
        val node = holder.node as ScrollableNode
        // The fling runs in the node host's scope, so scrollWheel returns without waiting for it
        // to finish.
        node.host.scope().launch(block = NodeFlingBlock(node, velocity, null, 2))
    }

    /**
     * A FileNotFoundException from openFd becomes null; any other IOException propagates to the
     * caller.
     */
    @Throws(IOException::class)
    fun openAsset(manager: AssetManager, fd: String): FileInputStream? {
        try {
            return manager.openFd(fd).createInputStream()
        } catch (e: FileNotFoundException) {
            val message = e.message
            if (message != null) {
                message.contains("compressed")
            }
            return null
        }
    }

    /**
     * Needs the asset configuration, where host is the Executor; in the wheel configuration host
     * is a ScrollLogic and the cast throws.
     */
    fun postEvent(code: Int, data: Serializable?) {
        (host as Executor).execute(ResultRunnable(this, code, data, 2))
    }

    fun track(delta: WheelDelta) {
        val trackers = tracker as VelocityTrackers
        val time = delta.timeMillis
        val offset = delta.offset
        // The offset packs x in the high and y in the low 32 bits.
        trackers.horizontal.addPoint(java.lang.Float.intBitsToFloat((offset shr 32).toInt()), time)
        trackers.vertical.addPoint(java.lang.Float.intBitsToFloat((offset and 0xffffffffL).toInt()), time)
    }

    suspend fun userScroll(logic: ScrollLogic, step: WheelScrollStep) {
        // coroutineScope waits for every child the block launches, so active stays true until all
        // of them are done.
        active = true
        coroutineScope(UserScrollBlock(logic, step, null, 8))
        active = false
    }

    companion object {

        @JvmStatic
        suspend fun awaitDelta(
            controller: FlingController,
            latest: Ref.ObjectRef<Any?>,
            distance: Ref.FloatRef,
            logic: ScrollLogic,
            animation: Ref.ObjectRef<Any?>,
            timeoutMillis: Long,
        ): Boolean {
            // Negative timeouts return false at once, and withTimeoutOrNull returns null for zero,
            // so only positive timeouts actually wait for a delta.
            if (timeoutMillis < 0L) {
                return false
            }
            val next = withTimeoutOrNull(timeoutMillis, ReceiveDeltaBlock(controller, null, 14)) as WheelDelta?
            val moved: Boolean
            // A received delta replaces latest but keeps its precise flag, and it resets distance
            // and restarts the animation from 0.
            if (next != null) {
                val precise = (latest.element as WheelDelta).precise
                val offset = next.offset
                val time = next.timeMillis
                latest.element = WheelDelta(offset, time, precise)
                distance.element = logic.toFloat(logic.alignOffset(offset))
                animation.element = AnimationStates.initial(0.0f, 30)
                controller.track(next)
                moved = !FloatChecks.isZero(distance.element)
            } else {
                moved = false
            }
            return moved
        }

        @JvmStatic
        fun drainPending(channel: Channel<WheelDelta>): WheelDelta? {
            val poll = PollChannel(23, channel)
            var total: WheelDelta? = null
            val iterator = iterator(YieldUntilNull(poll, null, 2))
            while (iterator.hasNext()) {
                var next = iterator.next() as WheelDelta
                if (total != null) {
                    next = total.combine(next)
                }
                total = next
            }
            return total
        }
    }
}
