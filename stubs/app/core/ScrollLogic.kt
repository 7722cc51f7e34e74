/*
 * Stands in for Compose foundation's ScrollingLogic, the scrolling logic of a scrollable, under
 * every name its callers give it: ScrollLogic (the mouse wheel, ScrollNode, ScrollingScope,
 * SuspendAction), ScrollingLogic (the nested-scroll connection TimeSkewProvider), the "state" of
 * ScrollAnimationJob. Offsets and velocities are packed longs (x high, y low). limiter is the
 * scrollable state that takes raw deltas; dispatcher the fling behavior.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** The scroll axes as the wheel scrolling names them: Compose's Orientation. */
object ScrollAxis {
    @JvmField
    val Vertical: AxisOrientation = Orientation.Vertical

    @JvmField
    val Horizontal: AxisOrientation = Orientation.Horizontal
}

@Suppress("UNCHECKED_CAST")
class ScrollLogic(
    override val limiter: ScrollLimiter,
    @JvmField val dispatcher: yq0,
    @JvmField val orientation: AxisOrientation,
    @JvmField val reverseDirection: Boolean,
) : ScrollingLogic {
    /** The scope of the state's scroll: offered a delta, the state takes what it can. */
    @JvmField
    val outerScope: ScrollListener = ScrollListener { limiter.reserve(it) }

    /** A fling runs (isFlinging). */
    override var paused: Boolean = false

    val nestedScope: Any? get() = outerScope

    fun toOffset(delta: Float): Long =
        if (orientation == Orientation.Horizontal) VelocityMath.pack(delta, 0f) else VelocityMath.pack(0f, delta)

    fun toFloat(offset: Long): Float =
        if (orientation == Orientation.Horizontal) PackedVelocity.x(offset) else PackedVelocity.y(offset)

    /** The offset's component along the scroll axis, the other one zero. */
    fun alignOffset(offset: Long): Long = toOffset(toFloat(offset))

    fun reverseIfNeeded(offset: Long): Long =
        if (reverseDirection) VelocityMath.pack(-PackedVelocity.x(offset), -PackedVelocity.y(offset)) else offset

    fun reverseIfNeeded(delta: Float): Float = if (reverseDirection) -delta else delta

    fun applyDirection(offset: Long): Long = reverseIfNeeded(offset)

    fun applyDirection(delta: Float): Float = reverseIfNeeded(delta)

    fun orient(delta: Float): Float = reverseIfNeeded(delta)

    /** Scrolls by offset through scope (the state's scroll scope) and returns what was consumed. */
    fun dispatchScroll(scope: Any?, offset: Long, @Suppress("UNUSED_PARAMETER") source: Int): Long =
        reverseIfNeeded(toOffset((scope as ScrollListener).onScroll(toFloat(reverseIfNeeded(offset)))))

    fun performScroll(scope: Any?, offset: Long, source: Int): Long = dispatchScroll(scope, offset, source)

    /** Runs block as one scroll of the state, its scope scrolling through this logic. */
    suspend fun scroll(@Suppress("UNUSED_PARAMETER") priority: oa2, block: suspend (ScrollingScope) -> Unit) {
        block(ScrollingScope(this))
    }

    /** scroll in the compiled form its Kotlin callers use (the continuation passed last). */
    fun runScroll(priority: oa2, block: ScrollStep, continuation: Continuation<*>): Any? =
        suspend { scroll(priority, block) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    /**
     * Scrolls by offset as one user scroll, in the compiled form (continuation last). Where
     * animated, the library spreads the delta over frames; here it is taken at once, as the
     * stand-in's fling takes its distance.
     */
    fun dispatchDelta(offset: Long, @Suppress("UNUSED_PARAMETER") animated: Boolean, continuation: Continuation<*>): Any? =
        runScroll(oa2.UserInput, ScrollStep(offset, null), continuation)

    /** Flings with velocity and returns the velocity left over (doFlingAnimation). */
    suspend fun fling(velocity: Long): Long {
        val result = Ref.LongRef()
        result.element = velocity
        scroll(oa2.Default) { ScrollAnimationJob(this, result, velocity).run(it) }
        return result.element
    }

    /** What a drag that stops with velocity does: flings along the axis. */
    suspend fun onDragStopped(velocity: Long) {
        paused = true
        try {
            fling(alignOffset(velocity))
        } finally {
            paused = false
        }
    }

    override fun toUnits(offset: Long): Float = toFloat(offset)

    override fun fromUnits(delta: Float): Long = toOffset(delta)

    override fun scale(delta: Float): Float = reverseIfNeeded(delta)

    override suspend fun waitUntil(velocity: Long): DelayValue = DelayValue(fling(velocity))

    // OverscrollHelper's names, where Compose's scroll hands a delta to an edge-effect overscroll
    // first: the latest scroll's source, the overscroll's edges (none until a container has them),
    // whether the state can scroll on (ScrollReach), the logic that takes what the edges leave
    // (owner.value, this one), the scope it scrolls through and performScroll as fling.
    @JvmField
    var source: Int = 0

    @JvmField
    var edgeState: EdgeState? = null

    @JvmField
    val animationState: ScrollReach = ScrollReach

    @JvmField
    val owner: LogicRef = LogicRef(this)

    @JvmField
    val decayCoefficient: Any? = outerScope

    fun fling(scope: Any?, delta: Long, source: Int): Long = performScroll(scope, delta, source)
}

/** Whether a scrollable can scroll forward (isActive) and backward (hasPending): Compose's defaults, yes. */
object ScrollReach {
    fun isActive(): Boolean = true

    fun hasPending(): Boolean = true
}

/** A scrolling logic held for OverscrollHelper (owner.value). */
class LogicRef(@JvmField val value: ScrollLogic)

/** One user scroll step: scrolls by offset through the scope. */
class ScrollStep(private val offset: Long, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (ScrollingScope) -> Unit {
    override suspend fun invoke(scope: ScrollingScope) {
        scope.logic.dispatchScroll(scope.logic.outerScope, offset, 1)
    }
}

/**
 * The scope a fling scrolls through (doFlingAnimation's reverse scope): a delta goes to scope as
 * an offset in the logic's direction and comes back as the float consumed.
 */
fun ScrollListener(logic: ScrollLogic, scope: ScrollingScope): ScrollListener = ScrollListener {
    val target = scope.logic
    logic.reverseIfNeeded(logic.toFloat(target.dispatchScroll(target.outerScope, logic.reverseIfNeeded(logic.toOffset(it)), 2)))
}

/** The fling behavior runs in its motion duration scale; the stand-in has none. */
val yq0.context: CoroutineContext get() = EmptyCoroutineContext

/**
 * The default fling: scrolls by the distance the decay gives the velocity, and returns the
 * velocity left, all of it when the scroll took nothing of a fling too small to count.
 */
class FlingBlock(
    private val velocity: Float,
    private val behavior: yq0,
    private val listener: ScrollListener,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Float {
    override suspend fun invoke(scope: CoroutineScope): Float {
        if (Math.abs(velocity) <= 1f) return velocity
        val distance = behavior.decaySpec.decay.targetDistance(velocity)
        val consumed = listener.onScroll(distance)
        // A scroll that stops short (an edge) leaves the velocity for the overscroll.
        return if (Math.abs(distance - consumed) > 0.5f) velocity else 0f
    }
}

/** The scrollable node as its drag callbacks name it. */
typealias Draggable = ScrollableNode
