/*
 * The frame loop of a running TextHost (Compose animation's Transition stand-in): feeds it each
 * frame time of the composition's clock for as long as the effect stays (the host drops it once
 * settled, at its next recomposition); without a clock it ends the children at once on their targets.
 */
@file:JvmName("TransitionFrames")

package app.core

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.coroutineContext

fun frameLoop(host: TextHost): kotlin.jvm.functions.Function2<*, *, *> {
    val loop: suspend CoroutineScope.() -> Unit = {
        val clock = coroutineContext[MonotonicFrameClock]
        if (clock == null) {
            host.endAll()
        } else {
            while (true) {
                host.onFrame(clock.withFrameNanos { it })
            }
        }
    }
    return loop as kotlin.jvm.functions.Function2<*, *, *>
}
