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

// Variant 0 reports the first down position and waits for release; other variants
// report, for every initial-pass event, whether it is not consumed.
class FrameTicker(private val onFrame: (Any?) -> Unit, private val variant: Int) {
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
