/*
 * Adapts a suspend delegate to run in a coroutine scope, pairing the fixed ValueSink with that
 * scope's context.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

// Hands the delegate a sink bound to the calling coroutine's context.
class RequestForwarder(
    val delegate: suspend (ContextSink) -> Any?,
    val path: ValueSink,
    val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delegate(ContextSink(path, scope.coroutineContext))
    }
}
