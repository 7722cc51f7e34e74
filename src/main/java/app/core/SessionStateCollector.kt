/*
 * Suspending three-argument lambda that ignores its first two arguments. It runs loader.load once
 * with host.dragScope and finishes with Unit.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SessionStateCollector(
    val host: DraggableState,
    val loader: Function2<Any?, Any?, Any?>,
    completion: Continuation<*>?
) : SuspendBlock(3, completion), Function3<Any?, Any?, Any?, Any?> {
    var stage: Int = 0

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return SessionStateCollector(host, loader, p3 as Continuation<*>).resume(Unit)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? = resume(rawResult(result))

    private fun resume(result: Any?): Any? {
        val label = stage
        if (label != 0) {
            if (label != 1) {
                Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val state = host.dragScope
            // Stage 1 marks the load as started, so a resumption after suspension only checks the
            // result and returns Unit.
            stage = 1
            val outcome = loader.invoke(state, this)
            if (outcome === COROUTINE_SUSPENDED) {
                return outcome
            }
        }
        return Unit
    }
}
