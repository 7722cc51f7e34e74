/*
 * Stand-in for the effect that Compose material's ripple remembers (RippleIndicationFactory): it
 * collects the interactions and gives the instance a ripple on each press, which the press's
 * release or cancel removes.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class RippleInteractionTask(@JvmField val interactions: Any?, @JvmField val instance: Any?, completion: Continuation<*>?, @JvmField val kind: Int) :
    SuspendBlock(2, completion as Continuation<Any?>?), sb1 {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        @Suppress("UNCHECKED_CAST") (RippleInteractionTask(interactions, instance, completion, kind) as Continuation<Unit>)

    override fun e(first: Any?, second: Any?): Any? =
        (create(first, second as Continuation<*>) as RippleInteractionTask).invokeSuspend(Result.success(Unit))

    override fun invoke(first: Any?, second: Any?): Any? = e(first, second)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        if (label == 0) {
            label = 1
            val ripple = instance as RippleInstance
            val flow = (interactions as EventFlowHolder).flow
            val outcome = suspend {
                flow.collect { interaction ->
                    when (interaction) {
                        is SizeValue -> ripple.addRipple(interaction)
                        is QuoteAccepted -> ripple.removeRipple(interaction.origin)
                        is QuoteRejected -> ripple.removeRipple(interaction.origin)
                    }
                }
            }.startCoroutineUninterceptedOrReturn(this)
            if (outcome === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) return outcome
        }
        return Unit
    }
}
