/*
 * Runs a block while an owner's lifecycle is at least at a given state: the block starts each
 * time the lifecycle rises to it, is cancelled when it falls below, and route returns once the
 * lifecycle is destroyed (SyncTask2's mode 3 polls a listing only while RESUMED). route is the
 * compiled form, the continuation passed last.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object Lifecycles {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun route(owner: LifecycleOwner, state: LifecycleState, block: Function2<Any?, Any?, Any?>, continuation: Continuation<*>): Any? {
        val body: suspend () -> Unit = { repeatWhile(owner, state, block as suspend CoroutineScope.() -> Unit) }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private suspend fun repeatWhile(owner: LifecycleOwner, state: LifecycleState, block: suspend CoroutineScope.() -> Unit) {
        val lifecycle = owner.getLifecycle()
        if (lifecycle.currentState == LifecycleState.DESTROYED) return
        val (startEvent, stopEvent) = when (state) {
            LifecycleState.CREATED -> LifecycleEvent.ON_CREATE to LifecycleEvent.ON_DESTROY
            LifecycleState.STARTED -> LifecycleEvent.ON_START to LifecycleEvent.ON_STOP
            LifecycleState.RESUMED -> LifecycleEvent.ON_RESUME to LifecycleEvent.ON_PAUSE
            else -> throw IllegalArgumentException("no events lead to $state")
        }
        coroutineScope {
            var job: Job? = null
            var observer: RequestHandler? = null
            try {
                suspendCancellableCoroutine<Unit> { cont ->
                    observer = RequestHandler { _, event ->
                        if (event == startEvent) {
                            job = launch(block = block)
                            return@RequestHandler
                        }
                        if (event == stopEvent) {
                            job?.cancel()
                            job = null
                        }
                        if (event == LifecycleEvent.ON_DESTROY) {
                            cont.resume(Unit)
                        }
                    }
                    lifecycle.addObserver(observer!!)
                }
            } finally {
                job?.cancel()
                observer?.let { lifecycle.removeObserver(it) }
            }
        }
    }
}
