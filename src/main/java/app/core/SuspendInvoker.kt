/*
 * A suspendable step that calls `refresh` on its owner and returns Unit when the call completes,
 * or COROUTINE_SUSPENDED while it is pending. Both variants take the same path. `invoke` always
 * runs a fresh instance, so each call starts at label 0.
 */
package app.core

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Calls [RefreshTarget.refresh] on [owner] as a suspend step. */
class SuspendInvoker(owner: RefreshTarget, completion: ResumeHandle?, variant: Int) :
    SuspendBlock(1, completion), Function1<Any?, Any?> {

    /**
     * 0 means not started and 1 means waiting for `refresh`. Any other value fails on resumption.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    val variant: Int = variant

    @JvmField
    val owner: RefreshTarget = owner

    override fun invoke(completion: Any?): Any? {
        val unit = UnitValue.instance
        val target = owner
        val handle = completion as ResumeHandle?
        when (variant) {
            0 -> return SuspendInvoker(target, handle, 0).resume(unit)
            else -> return SuspendInvoker(target, handle, 1).resume(unit)
        }
    }

    /**
     * At label 0 the result is checked, the label moves to 1 and `refresh` is called with this
     * object as its continuation. At label 1, a resumption only checks the delivered result.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = resume(rawResult(result))

    private fun resume(result: Any?): Any? {
        var outcome: Any? = UnitValue.instance
        val target = owner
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
                    if (target.refresh(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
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
                    if (target.refresh(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
