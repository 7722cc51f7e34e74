/*
 * Stands in for Compose foundation's press interactions under the names Kotlin callers use: a
 * press (SizeValue, at a packed position), its release and cancel, the interaction source they go
 * to (EventFlowHolder) and the clickable node that tracks the current press.
 */
package app.core

typealias UiInteraction = Holder3
typealias PressEvent = Holder3
typealias PressStarted = SizeValue
typealias PressReleased = QuoteAccepted
typealias PressCancelled = QuoteRejected
// The press scope of a tap gesture; awaitRelease is true when the press ended with a release.
typealias PressGestureContext = LockedDensity

suspend fun LockedDensity.awaitRelease(): Boolean = awaitConsumed()

/** Where interactions are emitted (Compose's MutableInteractionSource). */
interface PressEventSink {
    suspend fun emit(interaction: Holder3)
}

/** A clickable node: it starts a press at a position and remembers it until the press ends. */
interface PressHandlerNode {
    var currentPress: SizeValue?

    suspend fun startPress(position: Long, events: PressEventSink)
}
