/*
 * A pointer's velocity as addPointerInputChange feeds it: one tracker an axis and the time of the
 * last event, with the press and release tests on a pointer change.
 */
package app.core

class VelocityState {
    val xTracker = VelocityTracker()
    val yTracker = VelocityTracker()
    var lastUptime = 0L
}

/** The pointer went down in this change, which nothing has consumed. */
fun changedToDown(change: PointerChange): Boolean =
    !change.isConsumed() && !change.previousPressed && change.pressed

/** The pointer went up in this change, which nothing has consumed. */
fun changedToUp(change: PointerChange): Boolean =
    !change.isConsumed() && change.previousPressed && !change.pressed
