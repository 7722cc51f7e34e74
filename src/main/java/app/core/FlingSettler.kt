/*
 * Packs the stored x and y velocities into one long and passes it, together with the draggable's
 * behavior, to a single suspend call. The body finishes with Unit once that call completes, and
 * any failure it reports on resume is rethrown.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/** Runs a fling on the draggable's behavior with the stored velocity. */
class FlingSettler(
    @JvmField val draggable: Draggable,
    @JvmField val velocityX: Float,
    @JvmField val velocityY: Float,
    completion: Continuation<*>?,
) : SuspendBlock(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the call and 1 after it; any other value throws IllegalStateException.
     */
    @JvmField var stateIndex = 0

    /**
     * Each invocation runs a new copy through create, so the stored velocities are reused
     * unchanged.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as CoroutineScope, continuation as Continuation<*>) as FlingSettler).resume(Unit)
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return FlingSettler(this.draggable, this.velocityX, this.velocityY, continuation) as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? = resume(rawResult(result))

    private fun resume(result: Any?): Any? {
        when (stateIndex) {
            0 -> {
                throwOnFailure(result)
                // The low half is masked with 0xffffffffL because a negative velocityY
                // sign-extends when widened to a long and would otherwise overwrite x. Example: x
                // = 1.0f and y = -1.0f pack to 0x3F800000BF800000.
                val behavior = draggable.behavior
                // Both components packed into one long, x in the high 32 bits.
                val encoded = (java.lang.Float.floatToRawIntBits(velocityX).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(velocityY).toLong() and 0xffffffffL)
                // Set before the call so that, if the call suspends, the resume lands in branch 1.
                stateIndex = 1
                val settled = androidx.compose.foundation.gestures.a.b(behavior, encoded, this)
                if (settled === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
