/*
 * Chooses sharing commands for a shared flow from a count passed to invoke. invoke stores the
 * collector in cache and the count in replayCount, then runs the state machine. A positive count
 * emits START once. A zero or negative count goes through a zero delay, then STOP, then a delay of
 * Long.MAX_VALUE, and finally STOP_AND_RESET_REPLAY_CACHE.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.FlowCollector

class SharingCommandLauncher(
    val sharingHost: SessionListener,
    completion: Continuation<*>?
) : SuspendBlock(3, completion), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Stages: 1 after START, 2 after the zero delay, 3 after STOP, 4 after the long delay, 5 after
     * the final emit.
     */
    var stage: Int = 0
    var cache: FlowCollector<Any?>? = null
    var replayCount: Int = 0

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val collector = p1 as FlowCollector<Any?>
        val count = (p2 as Number).toInt()
        val launcher = SharingCommandLauncher(sharingHost, p3 as Continuation<*>)
        launcher.cache = collector
        launcher.replayCount = count
        return launcher.resume(Unit)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? = resume(rawResult(result))

    private fun resume(result: Any?): Any? {
        val label = stage
        val suspended = COROUTINE_SUSPENDED
        val collector: FlowCollector<Any?>?
        var resumeAt: Int
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                collector = cache
                if (replayCount > 0) {
                    stage = 1
                    if (collector!!.emit(WhileCommand.START, this) === suspended) {
                        return suspended
                    }
                    return Unit
                }
                cache = collector
                stage = 2
                if (Delays.delay(0L, this) === suspended) {
                    return suspended
                }
                resumeAt = 2
            }
            // Stages 1 and 5 follow the last emit of each path, so resuming there just finishes.
            1, 5 -> {
                ResultChecks.throwOnFailure(result)
                return Unit
            }
            2, 3, 4 -> {
                collector = cache
                ResultChecks.throwOnFailure(result)
                // Resuming at stage 2, 3 or 4 enters the shared sequence below at the matching
                // step; stage 4 skips both ifs and goes straight to the final emit.
                resumeAt = label
            }
            else -> {
                Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // No subscribers left: stop, wait, then reset the replay cache
        if (resumeAt == 2) {
            cache = collector
            stage = 3
            if (collector!!.emit(WhileCommand.STOP, this) === suspended) {
                return suspended
            }
            resumeAt = 3
        }
        if (resumeAt == 3) {
            cache = collector
            stage = 4
            if (Delays.delay(Long.MAX_VALUE, this) === suspended) {
                return suspended
            }
        }
        // cache is cleared before the final emit because no later stage needs the collector.
        cache = null
        stage = 5
        if (collector!!.emit(WhileCommand.STOP_AND_RESET_REPLAY_CACHE, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
