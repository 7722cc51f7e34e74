/*
 * The frame loop of a running TextHost (Compose animation's Transition stand-in): feeds it each
 * frame time of the composition's clock until its children settle; without a clock it ends them
 * at once on their targets.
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
            while (host.onFrame(clock.withFrameNanos { it })) {
            }
        }
    }
    return loop as kotlin.jvm.functions.Function2<*, *, *>
}
