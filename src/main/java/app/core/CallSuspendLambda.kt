/*
 * Ten unrelated suspend bodies share one SuspendLambda subclass, and caseIndex picks which body
 * runs. The file-level suppression lets it reference the stdlib's internal SuspendLambda.
 * transform is the entry point: it copies the captured firstArg and secondArg into a new instance
 * bound to the caller's continuation and starts it at once with a successful Unit. invokeSuspend
 * is a resumable state machine. label records the suspension point reached, so when the
 * continuation resumes with a Result the matching branch continues from there. firstArg can also
 * be overwritten to keep a value across a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.os.Looper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Several suspend lambdas sharing one class: [caseIndex] selects the body,
 * [firstArg] and [secondArg] hold the captured values.
 */
class CallSuspendLambda(
    var firstArg: Any?,
    val secondArg: Any?,
    completion: Continuation<Any?>?,
    val caseIndex: Int,
) : SuspendBlock(1, completion), Transform {
    /**
     * Resume point of the state machine. 0 means not started. Each body sets it just before a call
     * that may suspend, so the resumed Result lands in the following branch. Any label a body does
     * not handle throws IllegalStateException.
     */
    var label = 0

    /**
     * Used by the bodies that capture only one value (cases 3 and 6), so firstArg starts as null.
     * Case 3 later stores a caught exception in it.
     */
    constructor(secondArg: Any?, completion: Continuation<Any?>?, caseIndex: Int) : this(null, secondArg, completion, caseIndex)

    /**
     * p1 is taken as the completion continuation of the new instance. Each branch casts the
     * captured values to the types its body reads, so a caseIndex paired with the wrong captured
     * values fails here with ClassCastException. Any index outside 0..8 falls to the else branch
     * and runs body 9; for example, caseIndex 12 builds an instance with caseIndex 9. The return
     * value is either the body's result or COROUTINE_SUSPENDED.
     */
    override fun transform(p1: Any?): Any? =
        when (caseIndex) {
            0 ->
                CallSuspendLambda(
                    firstArg as Session,
                    secondArg as ContentFunction,
                    p1 as Continuation<Any?>?,
                    0,
                ).invokeSuspend(Result.success(Unit))
            1 ->
                CallSuspendLambda(
                    firstArg as FloatingToolbar,
                    secondArg as ToolbarRequest,
                    p1 as Continuation<Any?>?,
                    1,
                ).invokeSuspend(Result.success(Unit))
            2 ->
                CallSuspendLambda(
                    firstArg as RequestHost,
                    secondArg as HostRequest,
                    p1 as Continuation<Any?>?,
                    2,
                ).invokeSuspend(
                    Result.success(Unit),
                )
            // This body only needs the Source, so the one-value constructor is used and firstArg
            // is not copied.
            3 ->
                CallSuspendLambda(
                    secondArg as Source,
                    p1 as Continuation<Any?>?,
                    3,
                ).invokeSuspend(Result.success(Unit))
            4 ->
                CallSuspendLambda(
                    firstArg as CommandManager,
                    secondArg as Key3,
                    p1 as Continuation<Any?>?,
                    4,
                ).invokeSuspend(Result.success(Unit))
            5 ->
                CallSuspendLambda(
                    firstArg as TokenManager?,
                    secondArg as ChatSessionManager,
                    p1 as Continuation<Any?>?,
                    5,
                ).invokeSuspend(Result.success(Unit))
            6 ->
                CallSuspendLambda(
                    secondArg as RemoteClient,
                    p1 as Continuation<Any?>?,
                    6,
                ).invokeSuspend(Result.success(Unit))
            7 ->
                CallSuspendLambda(
                    firstArg as RemoteClient,
                    secondArg as TokenInfo,
                    p1 as Continuation<Any?>?,
                    7,
                ).invokeSuspend(Result.success(Unit))
            8 ->
                CallSuspendLambda(
                    firstArg as CacheKeeper,
                    secondArg as String,
                    p1 as Continuation<Any?>?,
                    8,
                ).invokeSuspend(Result.success(Unit))
            else ->
                CallSuspendLambda(
                    firstArg as CallRequest,
                    secondArg as CacheKeeper,
                    p1 as Continuation<Any?>?,
                    9,
                ).invokeSuspend(Result.success(Unit))
        }

    /**
     * p1 carries the outcome of the last suspension. At label 0 it is always the success Unit that
     * transform supplies. On resume, getOrThrow rethrows a failure at the exact point the body had
     * suspended. Returning COROUTINE_SUSPENDED hands control back until the completion resumes
     * this same instance.
     */
    override fun invokeSuspend(p1: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                when (label) {
                    0 -> {
                        p1.getOrThrow()
                        val session = firstArg as Session
                        val reader = TargetInputs(session, 0)
                        val block = TargetBlock(secondArg as ContentFunction, session, null, 6)
                        // The label must change before the call. If the call suspends, the resume
                        // then enters branch 1, which only checks the Result and returns Unit.
                        label = 1
                        if (androidx.compose.material3.internal.a.c(reader, block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    1 -> {
                        p1.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            1 -> {
                val session = firstArg as FloatingToolbar
                val state = session.state
                val context = session.view
                when (label) {
                    0 -> {
                        p1.getOrThrow()
                        // The signal's deferred is what this body later awaits, so the toolbar
                        // stays up until something completes it. Both ToolbarAction callbacks
                        // share the session and request and differ only by their index.
                        val signal = ToolbarCompletion()
                        val request = secondArg as ToolbarRequest
                        var menu: ToolbarCallback = ToolbarCallback(signal, ToolbarAction(session, request, 0), ToolbarAction(session, request, 1), context)

                        // A configured callbackTransform may wrap or replace the callback. If it
                        // returns null, the original menu is kept.
                        menu = session.callbackTransform?.transform(menu) as ToolbarCallback? ?: menu

                        // The action mode is started directly only when already on the view
                        // handler's looper thread. If startActionMode returns null, the body
                        // returns Unit immediately, without awaiting and without the teardown
                        // below.
                        if (Looper.myLooper() == context.getHandler()?.looper) {
                            val mode = context.startActionMode(ActionModeCallback(menu), 1) ?: return Unit
                            session.actionMode = mode
                        } else {
                            // The runnable is cached on the session so the teardown can remove it
                            // with removeCallbacks if it has not run yet. A new runnable is built
                            // each time so it carries the current menu and signal.
                            val command = ShowToolbarRunnable(0, session, menu, signal)
                            session.showRunnable = command
                            context.post(command)
                        }
                        // If the await throws, including on cancellation, the same teardown as the
                        // normal path runs before the exception is rethrown. This keeps an action
                        // mode or a pending post from outliving the wait.
                        try {
                            label = 1
                            if (signal.deferred.await(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            state.reset()
                            session.actionMode?.finish()
                            session.showRunnable?.let(context::removeCallbacks)
                            session.actionMode = null
                            throw e
                        }
                    }

                    // A failure delivered on resume gets the identical teardown before it is
                    // rethrown.
                    1 -> {
                        try {
                            p1.getOrThrow()
                        } catch (e: Throwable) {
                            state.reset()
                            session.actionMode?.finish()
                            session.showRunnable?.let(context::removeCallbacks)
                            session.actionMode = null
                            throw e
                        }
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The toolbar is torn down once the wait has completed.
                state.reset()
                session.actionMode?.finish()
                session.showRunnable?.let(context::removeCallbacks)
                session.actionMode = null
                return Unit
            }
            2 -> {
                val zeroTreeCrawler = firstArg as RequestHost
                val zeroTreeCrawler2 = secondArg as HostRequest
                // currentRequest is read on every entry, so the same holder is cleared whichever
                // branch finishes.
                val zeroTreeCrawler3 = zeroTreeCrawler.currentRequest
                when (label) {
                    0 -> {
                        p1.getOrThrow()
                        try {
                            // The request is published to the host before its result is awaited.
                            // The holder is reset to null on success and on any failure, so a
                            // finished or failed request never stays visible.
                            zeroTreeCrawler3.setValue(zeroTreeCrawler2)
                            label = 1
                            if (zeroTreeCrawler2.result.await(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            zeroTreeCrawler3.setValue(null)
                            throw e
                        }
                    }

                    1 -> {
                        try {
                            p1.getOrThrow()
                        } catch (e: Throwable) {
                            zeroTreeCrawler3.setValue(null)
                            throw e
                        }
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                zeroTreeCrawler3.setValue(null)
                return Unit
            }
            3 -> {
                val source = secondArg as Source
                when (label) {
                    // Labels 0 and 1 share one branch so that a single try/catch covers both an
                    // exception thrown synchronously by load and a failure delivered when load
                    // resumes.
                    0, 1 -> {
                        val resuming = label == 1
                        if (!resuming) {
                            p1.getOrThrow()
                        }
                        val loaded = try {
                            val value = if (resuming) {
                                p1.getOrThrow()
                            } else {
                                label = 1
                                val pending = source.load(true, this)
                                if (pending === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                pending
                            }
                            value as LoadResult
                        } catch (e: Throwable) {
                            // A failed load is turned into a LoadFailure carrying the counter's value.
                            val counter = source.errorCounter()
                            // The exception is kept in firstArg because the increment below may
                            // suspend, and branch 2 must rebuild the same LoadFailure after
                            // resuming. For example, if load throws and the counter then yields 3,
                            // the result is LoadOutcome(LoadFailure(e, 3), true).
                            firstArg = e
                            label = 2
                            val count = counter.increment()
                            if (count === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return LoadOutcome(LoadFailure(e, (count as Number).toInt()), true)
                        }
                        return LoadOutcome(loaded, true)
                    }

                    // Resumed after the counter suspended. p1 holds the new count and firstArg
                    // holds the saved exception.
                    2 -> {
                        val error = firstArg as Throwable
                        val count = p1.getOrThrow()
                        return LoadOutcome(LoadFailure(error, (count as Number).toInt()), true)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            4 -> {
                when (label) {
                    0 -> {
                        p1.getOrThrow()
                        val commandManager = firstArg as CommandManager
                        val runnable = secondArg as Key3
                        this.label = 1
                        CommandManager.supportedKeys
                        // Resolves to Unit once commandManager has handled the Key3 value. A
                        // failure surfaces through getOrThrow in branch 1.
                        if (commandManager.ensureApplied(runnable, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    1 -> {
                        p1.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            5 -> {
                val chatSessionManager = secondArg as ChatSessionManager
                var enabled: Boolean? = null
                when (label) {
                    0 -> {
                        p1.getOrThrow()
                        val tokenManager = firstArg as TokenManager?
                        if (tokenManager != null) {
                            // The token check runs through Coroutines.runIn with the chat
                            // manager's dispatcher. If that suspends, branch 1 receives the
                            // Boolean.
                            val configManager = chatSessionManager.dispatcher
                            val callable = ProcessRunnerCoroutine(tokenManager, null, 0)
                            this.label = 1
                            val value = Coroutines.runIn(configManager, callable, this)
                            if (value === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            enabled = value as Boolean
                        }
                    }

                    1 -> {
                        enabled = p1.getOrThrow() as Boolean
                    }

                    2 -> {
                        p1.getOrThrow()
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Without a token manager the flag stays null, which counts as not false.
                val boolean = enabled == false
                this.label = 2
                if (chatSessionManager.autoUpdateConfig(boolean, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            6 -> {
                val response: Any?
                when (label) {
                    0 -> {
                        p1.getOrThrow()
                        val remoteClient = secondArg as RemoteClient
                        firstArg = WebFeature.featureTwenty
                        label = 1
                        // The numeric arguments are passed through unchanged to
                        // requestWithDefaults. The call's result is the HttpResponse whose body is
                        // decoded below.
                        response = RemoteClient.requestWithDefaults(remoteClient, "devices", null, 16777216, this, 26)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        response = p1.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val jsonObject = WebFeature.decodeJsonObject((response as HttpResponse).body)
                // A missing "devices" key, or one whose value is not an array, is reported through
                // throwInvalidResponse.
                val jsonArray = jsonObject["devices"] as? JsonArray ?: RemoteClient.throwInvalidResponse()
                // At most 64 entries are read; entries that fail to parse are skipped.
                val take = CollectionUtils.take(jsonArray, 64)
                val arrayList = ArrayList<DeviceInfo>()
                for (element in take) {
                    val jsonElement = element as JsonElement
                    // runCatching also absorbs the cast failure when an entry is not a JSON
                    // object, so such entries are dropped like unparseable ones.
                    val obj = runCatching {
                        RemoteClient.parseDeviceState(jsonElement as JsonObject)
                    }.getOrNull()
                    obj?.let(arrayList::add)
                }
                val list = arrayList
                // The device ids are collected so that their distinct count can be compared with
                // the number of parsed devices.
                val list2 = ArrayList<Any?>(CollectionUtils2.collectionSizeOrDefault(list, 10))
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    list2.add(iterator.next().deviceId)
                }
                // Duplicate device ids make the whole response invalid.
                if (CollectionUtils.toSet(list2).size != list.size) {
                    RemoteClient.throwInvalidResponse()
                    throw NullPointerException()
                } else {
                    // count is the number of entries within the limit that failed to parse. The
                    // last argument is the number beyond the limit. For example, with 70 entries
                    // and 60 parsing, take has 64, count is 4 and 6 are beyond the limit.
                    val count = take.size - list.size
                    // serverTime is read from the top-level object, not from any device entry.
                    val serverTime = ErrorReporter.readField("serverTime", jsonObject)
                    return DeviceListResult(list, count, serverTime, jsonArray.size - take.size)
                }
            }
            7 -> {
                when (label) {
                    0 -> {
                        p1.getOrThrow()
                        val remoteClient = firstArg as RemoteClient
                        val tokenInfo = secondArg as TokenInfo
                        this.label = 1
                        // Whatever submit returns is returned directly. COROUTINE_SUSPENDED
                        // therefore propagates as a suspension, and branch 1 later returns the
                        // resumed value.
                        return remoteClient.session.submit(tokenInfo, this)
                    }
                    1 -> {
                        return p1.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            8 -> {
                when (label) {
                    0 -> {
                        p1.getOrThrow()
                        val socialApiClient = (firstArg as CacheKeeper).apiClient
                        val str = secondArg as String
                        label = 1
                        // The action result is discarded, and this body always completes with
                        // null.
                        if (socialApiClient.callAction(str, "decline", this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return null
                    }
                    1 -> {
                        p1.getOrThrow()
                        return null
                    }
                }
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            else -> {
                // Labels 1 and 2 record which request path suspended. Both yield a
                // JsonArrayCollection and are checked the same way below.
                val call: JsonArrayCollection
                when (label) {
                    0 -> {
                        p1.getOrThrow()
                        val request = firstArg as CallRequest
                        val socialApiClient = request.callId
                        val socialApiClient2 = (secondArg as CacheKeeper).apiClient
                        // An existing call is accepted; otherwise a new call is created for the public id.
                        if (socialApiClient != null) {
                            label = 2
                            val response = socialApiClient2.callAction(socialApiClient, "accept", this)
                            if (response === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            call = response as JsonArrayCollection
                        } else {
                            val publicId = request.publicId
                            label = 1
                            val map = LinkedHashMap<String, JsonElement>()
                            // The request body carries the normalized publicId, while ApiLambda
                            // receives the raw value.
                            map["publicId"] = JsonValues.primitive(SocialApiClient.normalizeId(publicId))
                            val response = SocialApiClient.request(
                                socialApiClient2,
                                "POST",
                                "/calls",
                                JsonObject(map),
                                ApiLambda(publicId, 29, socialApiClient2),
                                this,
                                8,
                            )
                            if (response === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            call = response as JsonArrayCollection
                        }
                    }
                    1 -> {
                        call = p1.getOrThrow() as JsonArrayCollection
                    }
                    2 -> {
                        call = p1.getOrThrow() as JsonArrayCollection
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // An accepted call always passes. A ringing call passes only when it is not
                // outgoing. Any other status throws, as does an outgoing ringing call. For
                // example, status "ringing" with isOutgoing true fails the check.
                if (call.status != "accepted" && (call.isOutgoing || call.status != "ringing")) {
                    throw IllegalStateException("Check failed.")
                }
                // The returned id comes from the call response, not from request.callId.
                return call.id
            }
        }
    }
}
