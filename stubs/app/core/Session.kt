/*
 * Stand-in for Compose's anchored-draggable state (AnchoredDraggableState) under the name that the
 * modal sheet's and the drawer's states give it: a value that rests on one of a set of anchors
 * (SlotKey: value -> offset, set by the draggable-anchors layout node on measure), the offset
 * between them, the last velocity, drags run one at a time by priority (InputMode), and settle,
 * which picks the anchor that a drag released at a velocity ends on and animates there.
 */
package app.core

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The anchors: the offset at which each value rests. */
class SlotKey(@JvmField val anchors: Map<Any?, Float>) {
    /** The offset of value, or NaN where it has no anchor. */
    fun positionOf(value: Any?): Float = anchors[value] ?: Float.NaN

    fun hasAnchorFor(value: Any?): Boolean = anchors.containsKey(value)

    /** The value whose anchor lies nearest to offset, looking only up or down when searchUpwards is set. */
    fun closestAnchor(offset: Float, searchUpwards: Boolean? = null): Any? =
        anchors.entries.filter {
            searchUpwards == null || (if (searchUpwards) it.value >= offset else it.value <= offset)
        }.minByOrNull { abs(it.value - offset) }?.key

    fun minAnchor(): Float = anchors.values.minOrNull() ?: Float.NaN

    fun maxAnchor(): Float = anchors.values.maxOrNull() ?: Float.NaN
}

typealias AnchorPositions = SlotKey

/** A value that a state rests on (a DrawerValue, a SheetPosition, ...). */
typealias AnchorTarget = Any?

/** The animation spec a state animates with (an AnimationSpec<Float>; a spring where it is none). */
typealias AnimationCurve = Any?

/** What a drag block moves the offset through. */
interface OffsetDragScope {
    fun dragTo(newOffset: Float, lastKnownVelocity: Float = 0f)
}

/** The per-frame step of an animation to an anchor: drags to the frame's value and keeps it in lastValue. */
class OffsetStepCallback(
    private val scope: OffsetDragScope,
    private val lastValue: kotlin.jvm.internal.Ref.FloatRef,
    @Suppress("unused") private val kind: Int,
) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        scope.dragTo(value, velocity)
        lastValue.element = value
    }
}

@Suppress("UNCHECKED_CAST")
suspend fun animateValue(initialValue: Float, targetValue: Float, initialVelocity: Float, spec: AnimationCurve, block: (Float, Float) -> Unit) =
    animate(initialValue, targetValue, initialVelocity, spec as? AnimationSpec<Float> ?: spring(), block)

/** The anchored-draggable state under the name the request steps cast it to. */
typealias SwipeState = Session

class Session(
    initialValue: Any?,
    /** The distance past an anchor (given the distance to the next one) that a slow drag must cover to move on. */
    private val positionalThreshold: Transform,
    /** The speed above which a released drag moves on to the next anchor in its direction. */
    private val velocityThreshold: Supplier2,
    @JvmField val animationSpec: AnimationCurve,
    private val confirmValueChange: Transform,
) {
    /** The value the state rests on, or last rested on while it is dragged. */
    @JvmField val currentValue: MutableState<Any?> = mutableStateOf(initialValue)

    /** The offset, NaN until anchors are set. */
    @JvmField val offset: MutableState<Float> = mutableStateOf(Float.NaN)

    /** The velocity that the last drag or animation ended with. */
    @JvmField var velocity: Float? = 0f

    /** The target of the drag in progress (null when none names one). */
    @JvmField val pendingTarget: MutableState<Any?> = mutableStateOf(null)

    private var anchors = SlotKey(emptyMap())
    private val mutex = Mutex()
    private var running: Pair<InputMode, Job>? = null

    internal val dragScope = object : OffsetDragScope {
        override fun dragTo(newOffset: Float, lastKnownVelocity: Float) {
            offset.value = newOffset
            velocity = lastKnownVelocity
        }
    }

    fun anchors(): SlotKey = anchors

    /** The offset; it throws while no anchors were set. */
    fun currentOffset(): Float {
        val value = offset.value
        check(!value.isNaN()) { "The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?" }
        return value
    }

    /** New anchors from a measure pass: unless a drag runs, the state rests on newTarget's anchor. */
    fun update(newAnchors: SlotKey, newTarget: Any?) {
        anchors = newAnchors
        if (running == null && newAnchors.hasAnchorFor(newTarget)) {
            currentValue.value = newTarget
            offset.value = newAnchors.positionOf(newTarget)
        }
    }

    /** Moves the offset by delta within the anchors and returns how far it moved. */
    fun dispatchRawDelta(delta: Float): Float {
        val old = if (offset.value.isNaN()) 0f else offset.value
        val new = offsetAfter(delta)
        offset.value = new
        return new - old
    }

    /** The offset moved by delta, kept within the anchors. */
    fun offsetAfter(delta: Float): Float =
        ((if (offset.value.isNaN()) 0f else offset.value) + delta).coerceIn(anchors.minAnchor(), anchors.maxAnchor())

    /**
     * Runs block towards targetValue as the only drag, cancelling one of no higher priority; a
     * target without an anchor becomes the current value at once. The state then rests on the
     * anchor nearest to where the offset ended.
     */
    suspend fun drag(targetValue: Any?, priority: InputMode, block: FloatAnimationJob) = exclusive(priority) {
        if (anchors.hasAnchorFor(targetValue)) {
            block.run(dragScope, anchors, targetValue)
        } else {
            currentValue.value = targetValue
        }
    }

    /** A drag with no target (anchoredDrag): block moves the offset through the drag scope, given the anchors. */
    suspend fun run(priority: InputMode, block: suspend (OffsetDragScope, SlotKey) -> Unit) = exclusive(priority) {
        block(dragScope, anchors)
    }

    private suspend fun exclusive(priority: InputMode, body: suspend () -> Unit) = coroutineScope {
        val job = coroutineContext[Job]!!
        running?.let { (mode, other) ->
            if (priority < mode) throw CancellationException("Current mutation had a higher priority")
            other.cancel()
        }
        mutex.withLock {
            running = priority to job
            try {
                body()
            } finally {
                if (running?.second === job) running = null
                val closest = anchors.closestAnchor(offset.value)
                if (closest != null && abs(offset.value - anchors.positionOf(closest)) < 0.5f) currentValue.value = closest
            }
        }
    }

    /** Animates to targetValue's anchor starting at velocity. */
    suspend fun animateTo(targetValue: Any?, velocity: Float) {
        drag(targetValue, InputMode.Default, FloatAnimationJob(this, velocity, animationSpec))
    }

    /** Ends a drag released at velocity: animates to the anchor it earns, if confirmValueChange allows it. */
    suspend fun settle(velocity: Float) {
        val previous = currentValue.value
        val target = targetFor(offset.value, previous, velocity)
        animateTo(if (confirmValueChange.transform(target) == true) target else previous, velocity)
    }

    private fun targetFor(offset: Float, current: Any?, velocity: Float): Any? {
        val currentAnchor = anchors.positionOf(current)
        if (offset.isNaN() || currentAnchor.isNaN() || currentAnchor == offset) return current
        val upwards = offset > currentAnchor
        if (abs(velocity) >= abs((velocityThreshold.invoke() as Number).toFloat())) {
            return anchors.closestAnchor(offset, velocity > 0) ?: current
        }
        val next = anchors.closestAnchor(offset, upwards) ?: return current
        val distance = abs(anchors.positionOf(next) - currentAnchor)
        val threshold = abs((positionalThreshold.transform(distance) as Number).toFloat())
        return if (abs(offset - currentAnchor) >= threshold) next else current
    }
}

/** What a draggable's drag block moves by: dragBy(pixels). */
fun interface DragScope {
    fun dragBy(pixels: Float)
}

/**
 * The draggable state of an anchored-draggable state (session), as a draggable node (TurnScope)
 * drags it: each delta of a drag moves the session's offset within its anchors.
 */
class DraggableState(@JvmField val session: Session) {
    @JvmField val dragScope = DragScope { pixels -> session.dragScope.dragTo(session.offsetAfter(pixels)) }
}
