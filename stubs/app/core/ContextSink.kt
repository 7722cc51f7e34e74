/*
 * Stand-in for the Compose runtime's ProduceStateScopeImpl as the bundled build renamed it: the
 * receiver of a produceState producer, the produced state (ValueSink, written through value) bound
 * to the coroutine context the producer runs in.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

typealias ValueSink = MutableState<Any?>

class ContextSink(state: ValueSink, override val coroutineContext: CoroutineContext) :
    MutableState<Any?> by state, CoroutineScope
