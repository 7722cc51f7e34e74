/*
 * Stands in for kotlinx.coroutines' FlowCollector under the name some files use, and the
 * collectors the flow operators of those files make.
 */
package app.core

import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

interface ValueCollector : FlowCollector<Any?>

/** Passes each value on to the downstream collector unchanged. */
class TransformingCollector(@JvmField val downstream: ValueCollector, @JvmField val kind: Int) : ValueCollector {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}

/**
 * Passes the first value on, keeps it in ref and then ends the collection that owner
 * identifies, as take(1) does.
 */
class CollectorShim(
    @JvmField val kind: Int,
    @JvmField val ref: Ref.ObjectRef<Any?>,
    @JvmField val downstream: ValueCollector,
    @JvmField val owner: Any
) : ValueCollector {
    override suspend fun emit(value: Any?) {
        ref.element = value
        downstream.emit(value)
        throw AbortFlowSignal(owner)
    }
}

/** Ends a flow collection early; owner tells which collection it belongs to. */
class AbortFlowSignal(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")

/**
 * Passes values on while predicate (a compiled suspend (value) -> Boolean) holds for them; the
 * first value that fails it ends the collection, as takeWhile does.
 */
class AbortSignal(
    @JvmField val kind: Int,
    @JvmField val predicate: Function2<Any?, Any?, Any?>,
    @JvmField val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if ((predicate as suspend (Any?) -> Any?)(value) == true) {
            downstream.emit(value)
        } else {
            throw AbortFlowSignal(this)
        }
    }
}

/**
 * Drops values while predicate (a compiled suspend (value) -> Boolean) holds for them; from the
 * first value that fails it on, every value is passed on, as dropWhile does.
 */
class DropWhileCollector(
    @JvmField val kind: Int,
    @JvmField val matched: Ref.BooleanRef,
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val predicate: Function2<Any?, Any?, Any?>
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (matched.element) {
            downstream.emit(value)
        } else if ((predicate as suspend (Any?) -> Any?)(value) != true) {
            matched.element = true
            downstream.emit(value)
        }
    }
}
