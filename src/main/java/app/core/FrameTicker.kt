/*
 * Pointer-input handlers chosen by variant. Variant 0 returns after one gesture, so the caller
 * must run it again to handle another tap. The other variant loops until its coroutine is
 * cancelled and never returns normally.
 */
package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Variant 0 reports the first down position and waits for release; other variants
// report, for every initial-pass event, whether it is not consumed.
class FrameTicker(private val onFrame: (Any?) -> Unit, private val variant: Int) : sb1 {
  /** As Java callers build it: the callback (a Transform or a function), a null completion, the variant. */
  constructor(onFrame: Any?, completion: Continuation<*>?, variant: Int) :
    this({ (onFrame as? Transform)?.transform(it) ?: @Suppress("UNCHECKED_CAST") (onFrame as (Any?) -> Any?)(it) }, variant)

  /** Runs as a block of a pointer input node's event scope, given the scope and the caller's continuation. */
  @Suppress("UNCHECKED_CAST")
  override fun e(first: Any?, second: Any?): Any? =
    suspend { invoke(first as AwaitPointerEventScope) }.startCoroutineUninterceptedOrReturn(second as Continuation<Unit>)

  suspend operator fun invoke(
    scope: AwaitPointerEventScope
  ): Unit = if (variant == 0) {
    val down = scope.awaitFirstDown()
    down.consume()
    onFrame(down.position)
    val up = scope.waitForUpOrCancellation(PointerEventPass.Main)
    // up is null when the gesture was cancelled, and then nothing is consumed.
    up?.consume()
    Unit
  } else {
    while (true) {
      // The initial pass runs before the main pass, so the flag is read before main-pass handlers
      // can consume the event.
      onFrame(!Objects2.isConsumed(scope.awaitPointerEvent(PointerEventPass.Initial)))
    }
  }
}
