/*
 * The inbox panel's tasks (ChatUtils.RenderInboxPanel): the poller's fetcher, the collection of
 * the poller's state into a composable state, the poll loop that runs while the panel's
 * lifecycle is started, and the refresh that starts the next load at once.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/** One inbox message as a status item: the poller compares messages by text, reply and state. */
class InboxItem(@JvmField val message: InboxMessage) :
    StatusItem(message.id.toString(), message.text, true, true, message.reply, message.status.name)

/** Loads the inbox (InboxLoader.loadInbox) for the poller. */
class InboxFetchTask(@JvmField val model: InboxRepository, completion: Continuation<*>?, @JvmField val arity: Int) : StatusFetcher {
    override suspend fun fetch(): List<StatusItem> =
        @Suppress("UNCHECKED_CAST") (InboxLoader(model, 0).loadInbox() as List<InboxMessage>).map { InboxItem(it) }
}

/** produceState's producer: collects [flow] into the state it is given, in [context] unless empty. */
class StateCollectTask(@JvmField val context: Any?, @JvmField val flow: StateFlow<*>, completion: Continuation<*>?, @JvmField val arity: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(state: Any?, continuation: Any?): Any? {
        val target = state as MutableState
        val block: suspend () -> Unit = {
            if (context == null || context === EmptyScope.INSTANCE) {
                flow.collect { target.setValue(it) }
            } else {
                withContext(context as kotlin.coroutines.CoroutineContext) { flow.collect { target.setValue(it) } }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

/** produceState's effect: runs the producer on the produced state. */
class StateSyncTask(@JvmField val producer: Function2<Any?, Any?, Any?>, @JvmField val state: MutableState, completion: Continuation<*>?, @JvmField val arity: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = producer.invoke(state, continuation)
}

/** Runs the poller's loop while [lifecycle] is at least started (repeatOnLifecycle(STARTED)). */
class InboxPollTask(@JvmField val lifecycle: LifecycleHandle, @JvmField val poller: StatusPoller, completion: Continuation<*>?, @JvmField val arity: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { whileStarted() }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun whileStarted() {
        val poll: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { poller.pollLoop() }
        Lifecycles.repeatWhile(lifecycle, LifecycleState.STARTED, poll as Function2<Any?, Any?, Any?>)
    }
}

/** Starts the poller's next load now (the refresh button, 1, and the end of the connect dialog, 0). */
class PollerAction(@JvmField val poller: StatusPoller, @JvmField val kind: Int) : Supplier2 {
    override fun invoke(): Any? {
        poller.events.trySend(Unit)
        return UnitValue.INSTANCE
    }
}
