/*
 * Stand-in for Compose UI's pointer event handler coroutine: the AwaitPointerEventScope that a
 * PointerInputNode runs a block in. awaitPointerEvent leaves a waiter (the pass and its
 * continuation) that the node's dispatch resumes with the next event of that pass; the block's
 * end resumes the caller (completion) and leaves the node's queue.
 */
package app.core

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class PendingInput(private val node: PointerInputNode, private val completion: CancellableCall) :
    AwaitPointerEventScope, Receiver, Continuation<Any?> {
    /** The pass the waiter waits for, and the waiter, null once resumed. */
    @JvmField var phase: LoadPhase = LoadPhase.Main
    @JvmField var continuation: a30? = null

    override val context: CoroutineContext get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        synchronized(node.queueAlias) {
            val queue = node.eventQueue
            (0 until queue.size).firstOrNull { queue.items[it] === this }?.let { queue.removeAt(it) }
        }
        completion.resumeWith(result)
    }

    /** Cancels the waiter, when the caller is cancelled. */
    fun cancel(cause: Throwable?) {
        continuation?.cancel(cause)
        continuation = null
    }

    override val currentEvent: PointerEvent get() = node.currentChanges

    // The node's size, packed as two ints (width high) in the bounds of the last event.
    override val size: Size get() = Size((node.lastTimestamp ushr 32).toInt().toFloat(), node.lastTimestamp.toInt().toFloat())

    override fun getDensity(): Float = node.density

    override fun getFontScale(): Float = node.fontScale

    override suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent =
        suspendCoroutineUninterceptedOrReturn { caller ->
            val waiter = a30(caller.intercepted())
            waiter.initialize()
            phase = pass
            continuation = waiter
            waiter.result()
        }
}

/** Cancels a pending input's waiter when the caller of the node's awaitPointerEvent is cancelled. */
class PendingCancelHandler(@Suppress("unused") private val kind: Int, private val input: PendingInput) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        input.cancel(cause)
    }
}

/**
 * The job a PointerInputNode launches on its first event (kind 18): it runs the node's handler with
 * the node as scope. Kind 12 is a MagnifierNode's job: after each draw that the node signals, once
 * the frame is out, its magnifier shows the new content. Kind 16 is the people store's reload
 * (FriendsStore.fetchAll: the profile, friends, requests and blocks), its PeopleState the result.
 */
class NavigationTask(@JvmField val owner: Any?, completion: Continuation<*>?, @JvmField val kind: Int) :
    SuspendBlock(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        @Suppress("UNCHECKED_CAST") (NavigationTask(owner, completion, kind) as Continuation<Unit>)

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope, continuation as Continuation<*>) as NavigationTask).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val value = result.getOrThrow()
        if (label == 0) {
            label = 1
            val outcome = if (kind == 12) {
                suspend { magnifierUpdates(owner as MagnifierNode) }.startCoroutineUninterceptedOrReturn(this)
            } else if (kind == 16) {
                suspend { (owner as FriendsStore).fetchAll() }.startCoroutineUninterceptedOrReturn(this)
            } else {
                val node = owner as PointerInputNode
                suspend { node.handler.invoke(node) }.startCoroutineUninterceptedOrReturn(this)
            }
            if (outcome === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED || kind == 16) return outcome
            return Unit
        }
        return if (kind == 16) value else Unit
    }
}

private suspend fun magnifierUpdates(node: MagnifierNode) {
    val signals = node.sizeJob ?: return
    for (signal in signals) {
        if (node.magnifier != null) {
            androidx.compose.runtime.withFrameNanos { }
            (node.magnifier?.value as? android.widget.Magnifier)?.update()
        }
    }
}
