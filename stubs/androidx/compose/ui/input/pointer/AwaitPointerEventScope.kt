/*
 * Stand-in for Compose UI's pointer-input API as Kotlin gesture code calls it: the scope that a
 * pointerInput block waits for events in, the dispatch passes (the app's LoadPhase) and the pointer
 * change (the app's PointerInputChange).
 */
package androidx.compose.ui.input.pointer

import app.core.LoadPhase
import app.core.PointerEvent

typealias PointerEventPass = LoadPhase
typealias PointerInputChange = app.core.PointerInputChange

interface AwaitPointerEventScope : androidx.compose.ui.unit.Density {
    /** The last event this scope received. */
    val currentEvent: PointerEvent

    /** Suspends until the next event reaches this node in [pass]. */
    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent
}
