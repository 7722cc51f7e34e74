/*
 * The pointer-gesture scope under the names some Kotlin step files use: TouchScope is Compose's
 * AwaitPointerEventScope (stubs/androidx/compose/ui/input/pointer), TouchPass its PointerEventPass,
 * and awaitEvent hands its events on as TouchEvents of TouchChanges (views of PointerInputChange).
 * On it, the waits built on the next event (first down, release or cancel, long press, second
 * tap, consume until release).
 */
package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/** A pointer position in the node's coordinates. */
typealias TouchPoint = Offset

typealias TouchPass = PointerEventPass

typealias TouchScope = AwaitPointerEventScope

/** One pointer at one event. */
interface TouchChange {
    val id: Long
    val uptimeMillis: Long
    val position: Offset
    val pressed: Boolean
    val previousPressed: Boolean
    val isConsumed: Boolean

    fun consume()

    fun changedToDown(): Boolean = !isConsumed && !previousPressed && pressed

    fun changedToUp(): Boolean = !isConsumed && previousPressed && !pressed

    /** True when the position lies outside size grown by padding on each side. */
    fun isOutOfBounds(size: Size, padding: Size): Boolean {
        val x = position.x
        val y = position.y
        return x < -padding.width || x > size.width + padding.width ||
            y < -padding.height || y > size.height + padding.height
    }
}

/** A PointerInputChange seen as a TouchChange. */
private class PointerTouch(val change: PointerInputChange) : TouchChange {
    override val id get() = change.pointerId
    override val uptimeMillis get() = change.uptimeMillis
    override val position get() = Offset(change.position)
    override val pressed get() = change.pressed
    override val previousPressed get() = change.previousPressed
    override val isConsumed get() = change.isConsumed

    override fun consume() = change.consume()
}

/** The changes of one input event and its type (PointerEvent's PRESS, RELEASE, MOVE ...). */
class TouchEvent(val changes: List<TouchChange>, val type: Int)

suspend fun TouchScope.awaitEvent(pass: TouchPass = TouchPass.Main): TouchEvent =
    awaitPointerEvent(pass).let { event -> TouchEvent(event.changes.map { PointerTouch(it) }, event.type) }

/** The layout node a scope's events come from. */
interface TouchNode {
    val boundsSize: Size
}

val TouchScope.node: TouchNode
    get() = object : TouchNode {
        override val boundsSize = size
    }

/** The gesture timeouts of the view configuration, in milliseconds. */
interface TouchSettings {
    val longPressTimeout: Long
    val doubleTapTimeout: Long
    val doubleTapMinTime: Long
}

val TouchScope.settings: TouchSettings
    get() = object : TouchSettings {
        override val longPressTimeout = viewConfiguration.longPressTimeoutMillis
        override val doubleTapTimeout = viewConfiguration.doubleTapTimeoutMillis
        override val doubleTapMinTime = viewConfiguration.doubleTapMinTimeMillis
    }

suspend fun <T> TouchScope.withTimeoutOrNull(timeMillis: Long, block: suspend TouchScope.() -> T): T? =
    kotlinx.coroutines.withTimeoutOrNull(timeMillis) { block() }

/** True when the pointer id is missing from event or no longer pressed in it. */
fun isPointerUp(event: TouchEvent, id: Long): Boolean =
    event.changes.firstOrNull { it.id == id }?.pressed != true

/** Waits until every pointer of an event has just gone down and returns the first one. */
suspend fun TouchScope.awaitDown(pass: TouchPass = TouchPass.Main): TouchChange {
    while (true) {
        val event = awaitEvent(pass)
        if (event.changes.all { it.changedToDown() }) return event.changes[0]
    }
}

/**
 * Waits until every pointer is up and returns the first change, or null when a change is
 * consumed or leaves the bounds first, or another handler consumes it in the Final pass.
 */
suspend fun TouchScope.awaitRelease(pass: TouchPass = TouchPass.Main): TouchChange? {
    while (true) {
        val event = awaitEvent(pass)
        if (event.changes.all { it.changedToUp() }) return event.changes[0]
        if (event.changes.any { it.isConsumed || it.isOutOfBounds(node.boundsSize, extendedTouchPadding) }) return null
        if (awaitEvent(TouchPass.Final).changes.any { it.isConsumed }) return null
    }
}

/** How a press ended: held past the long-press timeout, released, or canceled. */
sealed class PressResult {
    object LongPress : PressResult()
    class Released(val change: TouchChange) : PressResult()
    object Canceled : PressResult()
}

suspend fun TouchScope.awaitReleaseOrLongPress(pass: TouchPass = TouchPass.Main): PressResult =
    try {
        withTimeout(settings.longPressTimeout) {
            awaitRelease(pass)?.let { PressResult.Released(it) } ?: PressResult.Canceled
        }
    } catch (e: TimeoutCancellationException) {
        PressResult.LongPress
    }

/** Consumes every change until all pointers are up. */
suspend fun TouchScope.consumeUntilRelease() {
    do {
        val event = awaitEvent(TouchPass.Final)
        event.changes.forEach { it.consume() }
    } while (event.changes.any { it.pressed })
}

/** Waits for the next down that comes at least doubleTapMinTime after firstUp. */
suspend fun TouchScope.awaitSecondDown(firstUp: TouchChange): TouchChange {
    val minUptime = firstUp.uptimeMillis + settings.doubleTapMinTime
    while (true) {
        val change = awaitDown()
        if (change.uptimeMillis >= minUptime) return change
    }
}

/** What a press handler can do with the press it is given. */
interface PressState {
    suspend fun reset()

    fun release()

    fun cancel()
}

/** The press handler that does nothing; compared by identity so that it is never launched. */
val NoPressHandler: suspend PressState.(TouchPoint) -> Unit = {}

/** Launches block on scope once after has finished, so press updates keep gesture order. */
fun launchAfter(scope: CoroutineScope, after: Job, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launch(start = CoroutineStart.UNDISPATCHED) {
        after.join()
        block()
    }
