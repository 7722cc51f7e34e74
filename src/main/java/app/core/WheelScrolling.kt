/*
 * What FlingController (FeedSourceCallbacks.kt) works with in its two roles. As a profile reader:
 * the profile format versions by SDK level and the diagnostics callback its results are posted
 * to. As Compose foundation's mouse-wheel scrolling: wheel deltas, the per-axis velocity trackers,
 * the scrolling logic of the scrollable (ScrollLogic) and its node, and the steps that scroll by a
 * wheel delta (taking in the deltas that arrive meanwhile) and then fling.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/** Receives the profile installer's results (ProfileInstaller's DiagnosticsCallback). */
interface ProfileDiagnostics {
    fun onResultReceived(code: Int, data: Any?)
}

/** The profile format version bytes: "015" from S (SDK 31), "010" for P to R. */
object ProfileVersions {
    @JvmField
    val CURRENT = byteArrayOf('0'.code.toByte(), '1'.code.toByte(), '5'.code.toByte(), 0)

    @JvmField
    val PIE = byteArrayOf('0'.code.toByte(), '1'.code.toByte(), '0'.code.toByte(), 0)
}

/** Posts one result of the profile reader to its diagnostics. */
class ResultRunnable(
    private val controller: FlingController,
    private val code: Int,
    private val data: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Runnable {
    override fun run() = (controller.listener as ProfileDiagnostics).onResultReceived(code, data)
}

/** The scrollable node: its scrolling logic and the coroutine scope its flings run in. */
class ScrollableNode(@JvmField val scrollLogic: ScrollLogic, private val scope: CoroutineScope) {
    @JvmField
    val host: ScrollableNode = this

    /** What a drag's fling runs on (the draggable's behavior). */
    val behavior: ScrollLogic get() = scrollLogic

    fun scope(): CoroutineScope = scope
}

interface NodeRef {
    val node: Any?
}

class WheelNodeRef(override val node: Any?) : NodeRef

/** Called with the fling velocity when a wheel scroll stops. */
typealias SourceFlow = suspend (Long) -> Unit

class ScrollSettings(@JvmField val smoothScrolling: Boolean)

typealias WheelScrollScope = ScrollingScope

/** A wheel delta: the packed offset, when it came and whether it applies at once. */
class WheelDelta(@JvmField val offset: Long, @JvmField val timeMillis: Long, @JvmField val precise: Boolean) {
    fun combine(other: WheelDelta): WheelDelta = WheelDelta(
        VelocityMath.pack(
            java.lang.Float.intBitsToFloat((offset shr 32).toInt()) + java.lang.Float.intBitsToFloat((other.offset shr 32).toInt()),
            java.lang.Float.intBitsToFloat(offset.toInt()) + java.lang.Float.intBitsToFloat(other.offset.toInt()),
        ),
        maxOf(timeMillis, other.timeMillis),
        precise || other.precise,
    )
}

class VelocityTrackers(@Suppress("UNUSED_PARAMETER") kind: Int) {
    @JvmField
    val horizontal = AxisTracker()

    @JvmField
    val vertical = AxisTracker()
}

fun AxisTracker.addPoint(position: Float, timeMillis: Long) = add(timeMillis, position)

fun AxisTracker.velocity(maximum: Float): Float = calculateVelocity(maximum)

object FloatChecks {
    /** Too small to scroll by: less than half a pixel, or not a number. */
    @JvmStatic
    fun isZero(value: Float): Boolean = value.isNaN() || Math.abs(value) < 0.5f
}

/** The animation of one wheel scroll: its value so far and its duration. */
class WheelAnimation(@JvmField var value: Float, @JvmField val durationMillis: Int)

object AnimationStates {
    @JvmStatic
    fun initial(value: Float, durationMillis: Int): WheelAnimation = WheelAnimation(value, durationMillis)
}

/**
 * Scrolls by the wheel distance, then keeps scrolling by each delta that arrives within the
 * animation's duration.
 */
class WheelScrollStep(
    private val distance: Ref.FloatRef,
    private val animation: Ref.ObjectRef<Any?>,
    private val latest: Ref.ObjectRef<Any?>,
    @Suppress("UNUSED_PARAMETER") scale: Float,
    private val controller: FlingController,
    @Suppress("UNUSED_PARAMETER") maxVelocity: Float,
    private val logic: ScrollLogic,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (WheelScrollScope) -> Unit {
    override suspend fun invoke(scope: WheelScrollScope) {
        do {
            controller.convertVelocity(scope, distance.element)
            (animation.element as WheelAnimation).value = distance.element
            val wait = (animation.element as WheelAnimation).durationMillis.toLong()
        } while (FlingController.awaitDelta(controller, latest, distance, logic, animation, wait))
    }
}

class UserScrollBlock(
    private val logic: ScrollLogic,
    private val step: WheelScrollStep,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = step(ScrollingScope(logic))
}

class NodeFlingBlock(
    private val node: ScrollableNode,
    private val velocity: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.scrollLogic.fling(velocity)
    }
}

/** Waits for the controller's next wheel delta. */
class ReceiveDeltaBlock(
    private val controller: FlingController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = (controller.source as Channel<WheelDelta>).receive()
}

/** Takes the channel's next element without waiting, or null. */
class PollChannel(@Suppress("UNUSED_PARAMETER") kind: Int, private val channel: Channel<WheelDelta>) : () -> Any? {
    override fun invoke(): Any? = channel.tryReceive().getOrNull()
}

/** Yields what poll gives until it gives null. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun YieldUntilNull(poll: () -> Any?, completion: Continuation<*>?, kind: Int): suspend SequenceScope<Any?>.() -> Unit = {
    while (true) {
        yield(poll() ?: break)
    }
}
