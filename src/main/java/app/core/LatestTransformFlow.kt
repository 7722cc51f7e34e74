/*
 * kotlinx.coroutines' transformLatest as FlowTask's latest branch (tag 1) runs it: each upstream
 * value cancels the transform still running for the previous one, waits for it and then starts the
 * transform for the new value.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LatestTransformFlow(
    private val upstream: Flow<Any?>,
    @JvmField val transform: suspend FlowCollector<Any?>.(Any?) -> Unit,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = coroutineScope {
        upstream.collect(FlowTask(Ref.ObjectRef<Job?>(), this, this@LatestTransformFlow, collector, 1))
    }
}

/** The child that runs the transform for one value. */
class LatestBlock(
    private val flow: LatestTransformFlow,
    private val collector: FlowCollector<Any?>,
    private val value: Any?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flow.transform(collector, value)
}

/** Cancels the child of a scoped flow that a newer value replaces. */
class ScopedCancellationException(message: String, @JvmField val kind: Int) : CancellationException(message)
