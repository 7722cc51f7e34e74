/*
 * Scrolls a BoardSource to index base + offset and then clears a MutableState, so the state is
 * reset only after the scroll has finished. Example: base 10 and offset 3 scroll to index 13. If
 * the scroll fails, throwOnFailure rethrows and the state is left as it was.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DelayedStateReset(
    val source: BoardSource,
    val base: Int,
    val offset: Int,
    val state: MutableState,
    completion: Continuation<*>?
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    var stage: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as DelayedStateReset).resume(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DelayedStateReset(source, base, offset, state, completion)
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
            val index = base + offset
            // Stage 1 lets a resumption after a suspended scroll go straight to clearing the
            // state.
            stage = 1
            val outcome = BoardSource.scrollTo(source, index, this)
            if (outcome === COROUTINE_SUSPENDED) {
                return outcome
            }
        }
        state.setValue(null)
        return Unit
    }
}
