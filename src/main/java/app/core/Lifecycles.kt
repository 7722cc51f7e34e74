/*
 * Runs a block while an owner's lifecycle is at least at a given state: the block starts each
 * time the lifecycle rises to it, is cancelled when it falls below, and route returns once the
 * lifecycle is destroyed (SyncTask2's mode 3 polls a listing only while RESUMED). The first
 * commit's LifecycleCoroutineObserver follows the events; route is the compiled form, the
 * continuation passed last.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

object Lifecycles {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun route(owner: LifecycleOwner, state: LifecycleState, block: Function2<Any?, Any?, Any?>, continuation: Continuation<*>): Any? {
        val body: suspend () -> Unit = { repeatWhile(owner.getLifecycle(), state, block) }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    /** The same for [lifecycle], as a suspend call (the inbox panel's poll loop, InboxPollTask). */
    suspend fun repeatWhile(lifecycle: LifecycleHandle, state: LifecycleState, block: Function2<Any?, Any?, Any?>) {
        if (lifecycle.currentState == LifecycleState.DESTROYED) return
        val (startEvent, stopEvent) = when (state) {
            LifecycleState.CREATED -> LifecycleEvent.ON_CREATE to LifecycleEvent.ON_DESTROY
            LifecycleState.STARTED -> LifecycleEvent.ON_START to LifecycleEvent.ON_STOP
            LifecycleState.RESUMED -> LifecycleEvent.ON_RESUME to LifecycleEvent.ON_PAUSE
            else -> throw IllegalArgumentException("no events lead to $state")
        }
        coroutineScope {
            val launched = Box<Job?>()
            var observer: LifecycleCoroutineObserver? = null
            try {
                suspendCancellableCoroutine<Unit> { cont ->
                    observer = LifecycleCoroutineObserver(
                        startEvent, launched, this, stopEvent, CompletionSignal { cont.resume(Unit) }, CollectTarget(), block,
                    )
                    lifecycle.addObserver(observer!!)
                }
            } finally {
                launched.value?.cancel()
                observer?.let { lifecycle.removeObserver(it) }
            }
        }
    }
}
