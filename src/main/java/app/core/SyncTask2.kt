/*
 * Holds four coroutine bodies in one class, chosen by mode and sharing generic argument slots.
 * Mode 0 checks a bot event against the reduced chat state and the event catalog, dispatches it,
 * and returns the result with a fresh state. Mode 1 waits for drag gestures on a pointer scope and
 * reports Closed to the pipeline's decoder when cancelled. Mode 2 keeps fetching a listing on the
 * IO dispatcher until a pending selection is settled or the connection closes. Mode 3 passes a new
 * mode-2 task to Lifecycles.route with RoomSelection.RESUMED.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive

/**
 * Four coroutine bodies chosen by [mode]: 0 checks and sends an event, 1 runs gesture
 * handling for the pipeline, 2 polls a listing, 3 runs the polling while resumed.
 */
class SyncTask2 : SuspendBlock, Function2<Any?, Any?, Any?> {

    /**
     * Records the suspension point inside the current mode's body; a body that finds a value it
     * does not expect throws IllegalStateException.
     */
    @JvmField var stateIndex = 0
    /**
     * Fixed at construction; it picks the branch in both create and invokeSuspend.
     */
    @JvmField val mode: Int
    /**
     * The arg slots have a different meaning in each mode; the constructors and create must keep
     * the same slot order, or the casts in the bodies fail.
     */
    @JvmField val arg0: Any?
    @JvmField val arg2: Any?
    @JvmField val arg3: Any?
    @JvmField val arg4: Any?
    @JvmField val arg5: Any?
    @JvmField val arg6: Any?
    @JvmField val arg7: Any?
    @JvmField var scope: Any? = null

    /**
     * Mode-0 form: messageId goes into arg4 and catalog into arg5, the slots that create and
     * runSync read them from.
     */
    constructor(
        sync: ChatSync,
        event: RoomBotEvent,
        request: BotRequest,
        userId: String,
        catalog: EventCatalog,
        ref: LongRef,
        messageId: String?,
        extras: Map<*, *>,
        completion: Continuation<*>?,
    ) : super(2, completion as Continuation<Any?>?) {
        mode = 0
        scope = sync
        arg0 = event
        arg2 = request
        arg3 = userId
        arg5 = catalog
        arg6 = ref
        arg4 = messageId
        arg7 = extras
    }

    /**
     * Generic form used for modes 1 and 2; scope stays null until create stores the receiver
     * there.
     */
    constructor(
        arg0: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        arg5: Any?,
        arg6: Function0<*>?,
        arg7: Any?,
        completionCont: Continuation<*>?,
        mode: Int,
    ) : super(2, completionCont as Continuation<Any?>?) {
        this.mode = mode
        this.arg0 = arg0
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
        this.arg5 = arg5
        this.arg6 = arg6
        this.arg7 = arg7
    }

    /**
     * Mode-3 form: the owner is kept in scope, and the other seven values fill arg0 to arg7 in the
     * same order as the mode-2 form, so the mode-3 body can pass them through unchanged.
     */
    constructor(
        owner: LifecycleOwner,
        source: ListingSource,
        selection: ObservableValue,
        completed: ObservableValue,
        loading: ObservableValue,
        failed: ObservableValue,
        onReady: Function0<*>,
        items: ObservableValue,
        completion: Continuation<*>?,
    ) : super(2, completion as Continuation<Any?>?) {
        mode = 3
        scope = owner
        arg0 = source
        arg2 = selection
        arg3 = completed
        arg4 = loading
        arg5 = failed
        arg6 = onReady
        arg7 = items
    }

    /**
     * Always starts a new instance at stateIndex 0 for the given receiver, so concurrent
     * invocations do not share progress.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SyncTask2).resume(Unit)
    }

    /**
     * Modes 0 and 3 ignore the receiver because scope already holds the ChatSync or owner; modes 1
     * and 2 need the receiver, so create stores it in scope.
     */
    override fun create(receiver: Any?, c: Continuation<*>): Continuation<Unit> {
        return when (mode) {
            0 -> SyncTask2(
                scope as ChatSync, arg0 as RoomBotEvent, arg2 as BotRequest, arg3 as String,
                arg5 as EventCatalog, arg6 as LongRef, arg4 as String?, arg7 as Map<*, *>, c,
            ) as Continuation<Unit>
            1 -> {
                val copy = SyncTask2(
                    arg0 as PointerScope, arg2 as AbstractStreamSession, arg3 as DragTracker, arg4 as DragAnchor,
                    arg5 as DragCallback, arg6 as DragCallback, arg7 as DragBounds, c, 1,
                )
                copy.scope = receiver
                copy as Continuation<Unit>
            }
            2 -> {
                val copy = SyncTask2(
                    arg0 as ListingSource, arg2 as ObservableValue, arg3 as ObservableValue, arg4 as ObservableValue,
                    arg5 as ObservableValue, arg6 as Function0<*>, arg7 as ObservableValue, c, 2,
                )
                copy.scope = receiver
                copy as Continuation<Unit>
            }
            else -> SyncTask2(
                scope as LifecycleOwner, arg0 as ListingSource, arg2 as ObservableValue, arg3 as ObservableValue,
                arg4 as ObservableValue, arg5 as ObservableValue, arg6 as Function0<*>, arg7 as ObservableValue, c,
            ) as Continuation<Unit>
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? = resume(rawResult(result))

    private fun resume(result: Any?): Any? {
        return when (mode) {
            0 -> runSync(result)
            1 -> runPipeline(result)
            2 -> runPolling(result)
            else -> {
                when (stateIndex) {
                    0 -> {
                        throwOnFailure(result)
                        val task = scope as LifecycleOwner
                        // The mode-2 task is built with a null completion and without a receiver;
                        // its scope is filled when it is later created with one.
                        val polling = SyncTask2(
                            arg0 as ListingSource, arg2 as ObservableValue, arg3 as ObservableValue,
                            arg4 as ObservableValue, arg5 as ObservableValue, arg6 as Function0<*>,
                            arg7 as ObservableValue, null, 2,
                        )
                        // stateIndex is set before the call, so a suspended route resumes in
                        // branch 1, which only rethrows a failure.
                        stateIndex = 1
                        if (Lifecycles.route(task, LifecycleState.RESUMED, polling, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
        }
    }

    /**
     * Every check throws IllegalStateException before dispatch, so an event that fails validation
     * is never sent.
     */
    private fun runSync(result: Any?): Any? {
        val messageId = arg4 as String?
        val ref = arg6 as LongRef
        val userId = arg3 as String
        val event = arg0 as RoomBotEvent
        val request = arg2 as BotRequest
        val sync = scope as ChatSync
        val sent: Any?
        when (stateIndex) {
            0 -> {
                throwOnFailure(result)
                val state = sync.loadState()
                val reduced = StateReducer.reduce(state.getEvents())
                // Example: a SUMMARY request whose digest differs from the reduced digest fails
                // the second check; an ANSWER skips all of these checks and goes through
                // request.matches instead.
                if (event.kind != RefreshOptions.ASK) {
                    val available = (arg5 as EventCatalog).supported()
                    // Each requirement must be in the catalog and also granted to userId; an empty
                    // requirements list passes, because all on an empty list is true.
                    check(request.requirements.all { available.contains(it) && reduced.grants(userId, it.name) })
                    check(!(request.kind == RefreshOptions.SUMMARY && reduced.digest != request.digest))
                    val parentId = request.parentId
                    if (request.kind == RefreshOptions.SUMMARY) {
                        // The reduced messages are handed back through ref, which the ANSWER
                        // branch later reads as a list.
                        ref.value = reduced.messages
                    }
                    if (parentId != null) {
                        // The parent entry must exist in the state and be owned by userId, and the
                        // reduced task under that id must be a TASK with the same taskId.
                        check(state.items.any { it.id() == parentId && it.sender() == userId })
                        val task = reduced.tasks[parentId] as RoomBotEvent?
                        check(task != null && task.kind == RefreshOptions.TASK && task.run == request.taskId)
                    }
                } else {
                    val events = state.getEvents()
                    // An ANSWER needs a messageId; a null one throws IllegalStateException from
                    // checkNotNull.
                    val text = checkNotNull(messageId)
                    check(request.matches(events, userId, text, ref.value as List<*>, arg7 as Map<*, *>))
                }
                // Throws CancellationException if the job was cancelled during validation, so a
                // cancelled task dispatches nothing.
                context.ensureActive()
                stateIndex = 1
                sent = sync.dispatch(event, messageId, this)
                if (sent === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                throwOnFailure(result)
                sent = result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The state is read again after dispatch, so the SyncResult shows the state after the
        // event was sent.
        val state = sync.loadState()
        return SyncResult(sent, state)
    }

    /**
     * Normal completion of the gesture wait returns Unit. Only a CancellationException, whether
     * thrown directly or delivered on resume, reaches the close report below.
     */
    private fun runPipeline(result: Any?): Any? {
        val pipeline = arg2 as AbstractStreamSession
        val coroutineScope: CoroutineScope
        val error: CancellationException = when (stateIndex) {
            0 -> {
                throwOnFailure(result)
                coroutineScope = scope as CoroutineScope
                try {
                    val input = arg0 as PointerScope
                    val gestureState = pipeline.gestureState
                    val tracker = arg3 as DragTracker
                    val anchor = arg4 as DragAnchor
                    val firstCallback = arg5 as DragCallback
                    val secondCallback = arg6 as DragCallback
                    val bounds = arg7 as DragBounds
                    // The receiver scope is saved before the wait, because the stateIndex-1 branch
                    // needs it to decide whether to rethrow.
                    scope = coroutineScope
                    stateIndex = 1
                    val offset = FloatHolder()
                    val handler = DragGestureHandler(
                        secondCallback, offset, gestureState, tracker, bounds, firstCallback, anchor, null,
                    )
                    // Runs until the pointer input ends; the offset holder passed to the handler
                    // is created new for each run.
                    if (SuspendCalls.awaitGestures(input, handler, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return Unit
                } catch (e: CancellationException) {
                    e
                }
            }
            1 -> {
                coroutineScope = scope as CoroutineScope
                try {
                    throwOnFailure(result)
                    return Unit
                } catch (e: CancellationException) {
                    e
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Report the stream as closed; the cancellation is rethrown only once the scope is inactive.
        pipeline.decoder?.offer(EmptyDefault.INSTANCE)
        // While the receiver scope is still active, the cancellation is absorbed and the body ends
        // normally after signalling Closed.
        if (!coroutineScope.isActive) {
            throw error
        }
        return Unit
    }

    /**
     * Any exception other than a cancellation becomes a failed outcome and polling goes on.
     * Cancellation and other Throwables reset loading to false and are rethrown, so the loading
     * flag is never left set.
     */
    private fun runPolling(result: Any?): Any? {
        val failed = arg5 as ObservableValue
        val loading = arg4 as ObservableValue
        val source = arg0 as ListingSource
        val connection = source.connection
        val selection = arg2 as ObservableValue
        val coroutineScope = scope as CoroutineScope
        var fetched: Any? = null
        var failure: Exception? = null
        var step: Int
        when (stateIndex) {
            0 -> {
                throwOnFailure(result)
                step = 0
            }
            // Resuming after the IO fetch, where result is either the list or a wrapped failure.
            1 -> {
                step = try {
                    throwOnFailure(result)
                    fetched = result
                    1
                } catch (e: CancellationException) {
                    loading.value = false
                    throw e
                } catch (e: Exception) {
                    failure = e
                    2
                } catch (e: Throwable) {
                    loading.value = false
                    throw e
                }
            }
            // Resuming after the pause between polls; step 3 checks whether the scope is still
            // active before fetching again.
            2 -> {
                throwOnFailure(result)
                step = 3
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        while (true) {
            val outcome: Result<List<*>>
            when (step) {
                0 -> {
                    // A closed connection ends polling before anything is fetched or any flag is
                    // changed.
                    if (!connection.isOpen()) {
                        return Unit
                    }
                    // A pending selection with nothing remaining is settled at once: completed is
                    // set, the selection is cleared, and polling stops.
                    val pending = selection.value as PendingSelection?
                    if (pending != null && pending.remaining() == 0L) {
                        (arg3 as ObservableValue).value = true
                        selection.value = null
                        return Unit
                    }
                    loading.value = true
                    try {
                        val fetch = ListingFetch(source, null, 1)
                        scope = coroutineScope
                        stateIndex = 1
                        // The fetch runs on Dispatchers.IO; its list, or the exception it throws,
                        // is handled below.
                        fetched = Dispatching.withContext(Dispatchers.IO, fetch, this)
                        if (fetched === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        step = 1
                    } catch (e: CancellationException) {
                        loading.value = false
                        throw e
                    } catch (e: Exception) {
                        failure = e
                        step = 2
                    } catch (e: Throwable) {
                        loading.value = false
                        throw e
                    }
                    continue
                }
                1 -> outcome = Result.success(fetched as List<*>)
                2 -> outcome = Result.failure(failure!!)
                else -> {
                    if (!coroutineScope.isActive) {
                        return Unit
                    }
                    step = 0
                    continue
                }
            }
            // loading is reset whether the fetch succeeded or failed, and before the connection is
            // checked again.
            loading.value = false
            if (!connection.isOpen()) {
                return Unit
            }
            val isFailure = outcome.isFailure
            // failed reflects only the latest fetch, so a success clears an earlier failure.
            failed.value = isFailure
            val pending = selection.value as PendingSelection?
            val items = outcome.getOrNull()
            if (items != null) {
                val onReady = arg6 as Function0<*>
                (arg7 as ObservableValue).value = items
                if (pending != null) {
                    // Example: if the pending target is missing from items, or its item is ready,
                    // the selection is cleared, and onReady runs only in the ready case. An item
                    // that is present but not ready keeps the selection, so polling continues.
                    val match = items.firstOrNull { (it as ListingItem).id == pending.target.id } as ListingItem?
                    if (match == null || match.ready) {
                        selection.value = null
                        if (match != null && match.ready) {
                            onReady.invoke()
                        }
                    }
                }
            }
            if (selection.value as PendingSelection? != null) {
                // Poll less often after a failed fetch.
                val pause = if (failed.value as Boolean) 15000L else 5000L
                // Example: after a failed fetch the pause is 15000 ms, otherwise 5000 ms; then
                // step 3 fetches again if the scope is still active.
                scope = coroutineScope
                stateIndex = 2
                if (SuspendCalls.delay(pause, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                step = 3
                continue
            }
            return Unit
        }
    }
}
