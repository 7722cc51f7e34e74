/*
 * A suspendable scroll step run against the owner node's scroll logic, where `variant` picks the
 * action. Variant 0 dispatches `position` as a delta with false, variant 1 runs a user-input
 * scroll step, variant 2 dispatches the delta with true, and variant 3 hands a packed velocity to
 * helper `b`. `invoke` always builds a fresh instance through `create` and runs it, so `label`
 * starts at 0. `label` then moves to 1 before the scroll call, so that a resumption only checks
 * the result.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/** Runs one scroll step on [owner]; [variant] selects which. */
class SuspendAction : SuspendBlock, Function2<Any?, Any?, Any?> {
    /**
     * 0 means not started and 1 means waiting on the scroll call. Any other value fails when the
     * step is resumed.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    val variant: Int

    @JvmField
    val owner: ScrollableNode

    /**
     * This is the packed delta for variants 0 to 2 and the packed velocity for variant 3.
     */
    @JvmField
    var position: Long = 0

    constructor(owner: ScrollableNode, position: Long, completion: ResumeHandle?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.owner = owner
        this.position = position
    }

    constructor(owner: ScrollableNode, completion: ResumeHandle?) : super(2, completion) {
        this.variant = 3
        this.owner = owner
    }

    /**
     * Variants 0 to 2 copy this instance's position into the new one. Variant 3 takes the position
     * from the input velocity instead.
     */
    override fun invoke(input: Any?, completion: Any?): Any? {
        val unit = UnitValue.instance
        when (variant) {
            0 -> return (create(input as CoroutineScope?, completion as ResumeHandle) as SuspendAction).resume(unit)
            1 -> return (create(input as CoroutineScope?, completion as ResumeHandle) as SuspendAction).resume(unit)
            2 -> return (create(input as CoroutineScope?, completion as ResumeHandle) as SuspendAction).resume(unit)
            else -> {
                val velocity = (input as VelocityValue).packed
                val handle = completion as ResumeHandle?
                val next = SuspendAction(owner, handle)
                next.position = velocity
                return next.resume(unit)
            }
        }
    }

    override fun create(input: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (variant) {
            0 -> {
                val l = position
                return SuspendAction(owner, l, completion, 0)
            }
            1 -> {
                val l = position
                return SuspendAction(owner, l, completion, 1)
            }
            2 -> {
                val l = position
                return SuspendAction(owner, l, completion, 2)
            }
            else -> {
                val next = SuspendAction(owner, completion)
                next.position = (input as VelocityValue).packed
                return next
            }
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED when the scroll call suspends. Variants 0 to 2 return Unit once
     * done; variant 3 returns the helper's value.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = resume(rawResult(result))

    private fun resume(result: Any?): Any? {
        var outcome: Any? = UnitValue.instance
        val node = owner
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
                    val logic = node.scrollLogic
                    val l = position
                    // The label is set before the call. A suspended call resumes this object, and
                    // that resumption must take the label-1 path.
                    label = 1
                    if (logic.dispatchDelta(l, false, this) === suspended) {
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
                    val logic = node.scrollLogic
                    val step = ScrollStep(position, null)
                    label = 1
                    // The scroll step is run at user-input priority with this instance's position.
                    if (logic.runScroll(oa2.UserInput, step, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            2 -> {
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
                    val logic = node.scrollLogic
                    val l = position
                    label = 1
                    if (logic.dispatchDelta(l, true, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                // Unlike the other variants, the result of the call, or the resumed value, is the
                // return value.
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
                    val l = position
                    val logic = node.scrollLogic
                    label = 1
                    current = androidx.compose.foundation.gestures.a.b(logic, l, this)
                    if (current === suspended) {
                        current = suspended
                    }
                }
                return current
            }
        }
    }
}
