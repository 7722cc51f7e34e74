/*
 * Stand-in for Compose UI's pointer-input API as Kotlin gesture code calls it: the scope that a
 * pointerInput block waits for events in, the dispatch passes (the app's LoadPhase), the pointer
 * change (the app's PointerInputChange) and its id, and the view configuration's gesture timeouts.
 * The app's TouchInput.kt (TouchScope) is this scope under the names some step files use.
 */
package androidx.compose.ui.input.pointer

import androidx.compose.ui.geometry.Size
import app.core.LoadPhase
import app.core.PointerEvent

typealias PointerEventPass = LoadPhase
typealias PointerInputChange = app.core.PointerInputChange

@JvmInline
value class PointerId(val value: Long)

/** The gesture timeouts and the touch slop of the view configuration. */
interface ViewConfiguration {
    val longPressTimeoutMillis: Long
    val doubleTapTimeoutMillis: Long
    val doubleTapMinTimeMillis: Long
    val touchSlop: Float
}

interface AwaitPointerEventScope : androidx.compose.ui.unit.Density {
    /** The size of the node the events come to. */
    val size: Size

    /** How far beyond size a touch still counts as on the node (a minimum touch target). */
    val extendedTouchPadding: Size get() = Size(0f, 0f)

    /** Android's default timeouts, and a touch slop of 8 dp. */
    val viewConfiguration: ViewConfiguration
        get() = object : ViewConfiguration {
            override val longPressTimeoutMillis = android.view.ViewConfiguration.getLongPressTimeout().toLong()
            override val doubleTapTimeoutMillis = android.view.ViewConfiguration.getDoubleTapTimeout().toLong()
            override val doubleTapMinTimeMillis = 40L
            override val touchSlop = 8f * density
        }

    /** The last event this scope received. */
    val currentEvent: PointerEvent

    /** Suspends until the next event reaches this node in [pass]. */
    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent
}

val PointerInputChange.id: PointerId get() = PointerId(pointerId)

fun PointerInputChange.changedToDown(): Boolean = !isConsumed && !previousPressed && pressed

fun PointerInputChange.changedToUp(): Boolean = !isConsumed && previousPressed && !pressed
