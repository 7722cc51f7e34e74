/*
 * Suspending three-argument lambda that ignores its first two arguments. It runs loader.load once
 * with host.palette and finishes with Unit.
 */
package app.core

class SessionStateCollector(
    val host: HomeSectionContent,
    val loader: ChatResult,
    completion: Continuation?
) : SuspendLambda(3, completion), Function3 {
    var stage: Int = 0

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return SessionStateCollector(host, loader, p3 as Continuation).invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = stage
        if (label != 0) {
            if (label != 1) {
                Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val state = host.palette
            // Stage 1 marks the load as started, so a resumption after suspension only checks the
            // result and returns Unit.
            stage = 1
            val outcome = loader.load(state, this)
            if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome
            }
        }
        return Unit.INSTANCE
    }
}
