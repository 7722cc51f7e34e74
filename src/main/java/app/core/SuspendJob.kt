/*
 * A suspendable step over a session controller, where `variant` picks the call. Variants 0 and 3
 * run a kind-3 session task on the background dispatcher, variant 1 calls `sync`, variant 2 calls
 * `load` and variant 4 calls `drain`. `invoke` builds a fresh instance through `create` and runs
 * it. The label moves from 0 to 1 before each call, so resumption only checks the result.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/** Runs one step of [owner]'s work; [variant] selects which. */
class SuspendJob(owner: SessionController, completion: ResumeHandle?, variant: Int) :
    SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 means not started and 1 means waiting on the controller call. Any other value fails on
     * resumption.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    val variant: Int = variant

    @JvmField
    val owner: SessionController = owner

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = UnitValue.instance
        val taskScope = scope as CoroutineScope?
        val handle = completion as ResumeHandle
        when (variant) {
            0 -> return (create(taskScope, handle) as SuspendJob).resume(unit)
            1 -> return (create(taskScope, handle) as SuspendJob).resume(unit)
            2 -> return (create(taskScope, handle) as SuspendJob).resume(unit)
            3 -> return (create(taskScope, handle) as SuspendJob).resume(unit)
            else -> return (create(taskScope, handle) as SuspendJob).resume(unit)
        }
    }

    /**
     * The new instance copies only the owner and the variant; the input argument is not stored.
     */
    override fun create(input: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (variant) {
            0 -> return SuspendJob(owner, completion, 0)
            1 -> return SuspendJob(owner, completion, 1)
            2 -> return SuspendJob(owner, completion, 2)
            3 -> return SuspendJob(owner, completion, 3)
            else -> return SuspendJob(owner, completion, 4)
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? = resume(rawResult(result))

    private fun resume(result: Any?): Any? {
        var outcome: Any? = UnitValue.instance
        val controller = owner
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                    } else {
                        Errors.throwState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    label = 1
                    // If `runIn` completes without suspending, its value is dropped and Unit is
                    // returned. Only a suspension is passed up.
                    val pending = ContextRunner.runIn(WorkDispatchers.background, SessionTask(controller, null, 3), this)
                    if ((if (pending !== suspended) outcome else pending) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                    } else {
                        Errors.throwState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    label = 1
                    if (controller.sync(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            2 -> {
                var current = result
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(current)
                    } else {
                        Errors.throwState("call to 'resume' before 'invoke' with coroutine")
                        current = null
                    }
                } else {
                    ResultChecks.checkResult(current)
                    label = 1
                    // `load`'s value is returned directly. After a suspension, the value delivered
                    // on resumption is returned instead.
                    current = controller.load(this)
                    if (current === suspended) {
                        current = suspended
                    }
                }
                return current
            }
            3 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(result)
                    } else {
                        Errors.throwState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.checkResult(result)
                    label = 1
                    val pending = ContextRunner.runIn(WorkDispatchers.background, SessionTask(controller, null, 3), this)
                    if ((if (pending !== suspended) outcome else pending) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                var current = result
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(current)
                    } else {
                        Errors.throwState("call to 'resume' before 'invoke' with coroutine")
                        current = null
                    }
                } else {
                    ResultChecks.checkResult(current)
                    label = 1
                    // Like `load`, `drain`'s value, or the resumed value, becomes the result of
                    // the step.
                    current = controller.drain(this)
                    if (current === suspended) {
                        current = suspended
                    }
                }
                return current
            }
        }
    }
}
