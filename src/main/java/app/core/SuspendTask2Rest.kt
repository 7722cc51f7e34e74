/*
 * The routines of SuspendTask2 that nothing creates (ids 0, 3 to 10, 12 to 15): the Compose
 * runtime's recompose loop and text-field internals under letter names (RuntimeInternals.kt,
 * TextInputInternals.kt), a remote-command journal, an account token store, a socket connect and
 * calls (SuspendTask2Parts.kt). SuspendTask2.run dispatches to them.
 */
package app.core

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.torderel.app.R
import java.net.Proxy
import java.net.Socket
import java.net.URI
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.core.a3
import app.core.au3
import app.core.bj
import app.core.cr1
import app.core.cv3
import app.core.cz3
import app.core.do2
import app.core.ey1
import app.core.f20
import app.core.fi
import app.core.fo
import app.core.fy1
import app.core.g00
import app.core.ge2
import app.core.gg3
import app.core.gi
import app.core.gu3
import app.core.gz1
import app.core.ho1
import app.core.hu2
import app.core.i82
import app.core.jj1
import app.core.jq1
import app.core.jr3
import app.core.ju2
import app.core.kk3
import app.core.ku2
import app.core.l6
import app.core.nc
import app.core.oi0
import app.core.oy1
import app.core.pp2
import app.core.q0
import app.core.q02
import app.core.qf0
import app.core.qu2
import app.core.s71
import app.core.sl2
import app.core.sm3
import app.core.sq2
import app.core.tu3
import app.core.u14
import app.core.vl0
import app.core.vm1
import app.core.w53
import app.core.xz1
import app.core.yy1
import app.core.z22
import app.core.z3
import app.core.zs3
import app.core.zx1
import app.core.zz

internal suspend fun SuspendTask2.runCase0(input: Any?): Any? {
    val session = firstArg as AiChatSession
    val pendingPair = secondArg as Pair<*, *>
    // Runs the request under the session mutex so executions never overlap, and yields null
    // instead of executing once the session is closed; only the second element of the pending
    // pair is used.
    return session.mutex.withLock { if (session.closed) null else session.backend.execute(pendingPair.second as AiRequest) }
}

internal suspend fun SuspendTask2.runCase3(input: Any?): Any? {
    val ownerView = fourthArg as zx1
    val target = firstArg as bj
    val closedWithResult = input as CoroutineScope
    val coroutineOwner = target.J
    val lifecycleOwner = SessionScopeOwner(coroutineOwner)
    val moonResultDispatcher = fy1(
        target.J,
        fi(ownerView),
        lifecycleOwner
    )
    // The launch happens only when kk3.a is true, and it uses the same holder and
    // lifecycleOwner as the rest of this routine.
    if (kk3.a) {
        closedWithResult.launch(block = z3(thirdArg as gi, lifecycleOwner, null, 8))
    }
    // The optional callback in secondArg receives the dispatcher before target.a runs; a null
    // slot skips it.
    @Suppress("UNCHECKED_CAST")
    (secondArg as ((Any?) -> Any?)?)?.invoke(moonResultDispatcher)
    val holder = thirdArg as gi
    // holder.c points at the dispatcher only while target.a runs and is reset in finally, even
    // when target.a throws or is cancelled.
    holder.c = moonResultDispatcher
    try {
        target.a(moonResultDispatcher)
    } finally {
        holder.c = null
    }
}

internal suspend fun SuspendTask2.runCase4(input: Any?): Any? {
    val handler = firstArg as CommandRunner
    val remoteCommandId = secondArg as String
    val journal = handler.journal
    // Locking on the store object serialises load, eviction and save across callers sharing
    // this journal.
    val thisLock = journal.store as JournalStore
    val entry = synchronized(thisLock) {
        val currentNow = System.currentTimeMillis()
        // load returns a pair of the entry map, keyed by keyFor, and a flag telling whether
        // the loaded map must be written back even when no entry is added.
        val currentMap = journal.load(currentNow)
        @Suppress("UNCHECKED_CAST")
        val completeBatch = currentMap.first as LinkedHashMap<String, CommandEntry>
        val currentFlush = currentMap.second as Boolean
        val key = journal.keyFor(remoteCommandId)
        var currentEntry = completeBatch[key]
        // A missing entry gets a fresh uuid from idFactory; an existing one keeps its uuid, so
        // a repeat for the same remoteCommandId reuses the uuid stored for it.
        if (currentEntry == null) {
            // Keeps at most 64 entries by dropping the least recently updated ones.
            while (completeBatch.size >= 64) {
                val nextCommandIndex = completeBatch.entries.minByOrNull { (_, commandState) ->
                    commandState.updatedAt
                }?.key ?: break
                // With 64 entries, the one with the smallest updatedAt is removed, leaving 63,
                // and the new entry brings the map back to 64.
                completeBatch.remove(nextCommandIndex)
            }
            currentEntry = CommandEntry(uuid = handler.idFactory(), updatedAt = currentNow, deleted = false)
            completeBatch[key] = currentEntry
            journal.save(completeBatch)
        } else if (currentFlush) {
            journal.save(completeBatch)
        }
        currentEntry
    }
    (handler.journal.store as JournalStore).flush()
    @Suppress("UNCHECKED_CAST")
    val rpcCommandId = thirdArg as suspend (String) -> Any?
    val result = try {
        // The remote call gets the journal uuid, not remoteCommandId.
        rpcCommandId(entry.uuid)
    } catch (error: CancellationException) {
        // On cancellation the entry is released and the cancellation rethrown; runCatching
        // keeps a journal failure from replacing it.
        runCatching { handler.journal.release(remoteCommandId, entry.uuid) }
        throw error
    } catch (error: Throwable) {
        // Definitive errors (non-retryable, and neither NOT_CONNECTED nor SERVER) complete the
        // entry; all others, including non-CommandException errors, release it. The original
        // error is always rethrown.
        if (error is CommandException &&
            !error.retryable &&
            error.kind != CommandErrorKind.NOT_CONNECTED &&
            error.kind != CommandErrorKind.SERVER
        ) {
            runCatching {
                handler.journal.complete(remoteCommandId, entry.uuid)
                (handler.journal.store as JournalStore).flush()
            }
        } else {
            runCatching { handler.journal.release(remoteCommandId, entry.uuid) }
        }
        throw error
    }
    // Success completes the entry and flushes; a journal failure here is swallowed so the
    // result is still returned.
    runCatching {
        handler.journal.complete(remoteCommandId, entry.uuid)
        (handler.journal.store as JournalStore).flush()
    }
    return result
}

internal suspend fun SuspendTask2.runCase5(input: Any?): Any? {
    val trace = thirdArg as g00
    val frameClock = secondArg as oi0
    val pendingInvalidations = firstArg as u14
    val recomposerHolderCtx = input as w53
    // pendingInvalidations.e is set from frameClock.Z0(trace) before the dispatcher and
    // scheduler are built and handed to pendingInvalidations.a.
    pendingInvalidations.e = frameClock.Z0(trace)
    val recomposerCtxAccessed = fourthArg as Job
    val uiFrameDispatcher = a3(frameClock, pendingInvalidations, recomposerCtxAccessed, recomposerHolderCtx)
    val compositionScheduler = q0(13, frameClock, pendingInvalidations, trace)
    pendingInvalidations.a(uiFrameDispatcher, compositionScheduler)
    return Unit
}

internal suspend fun SuspendTask2.runCase6(input: Any?): Any? {
    val closedWithResult = firstArg as ey1
    // jq1.F runs on closedWithResult in finally, so it happens whether publishing succeeds,
    // throws or is cancelled.
    try {
        val route = secondArg as MutableState<*>
        val publishedTransactions = q02.Q(f20(route, 24))
        val recomposeMarker = fo(
            closedWithResult,
            thirdArg as gu3,
            fourthArg as zs3,
            fifthArg as vm1,
            2
        )
        publishedTransactions.f(recomposeMarker)
    } finally {
        jq1.F(closedWithResult)
    }
    return Unit
}

internal suspend fun SuspendTask2.runCase7(input: Any?): Any? {
    val point = firstArg as zz
    val animationSize = secondArg as au3
    val closedWithResult = thirdArg as ey1
    val animationSource = fourthArg as tu3
    val uiAccessibility = fifthArg as ge2
    val clipLeft = closedWithResult.a
    val drawAreaCoordinates = animationSource.a
    val borderRadii = uiAccessibility.j(cv3.f(animationSize.b))
    // Picks by index: an index within K's length is used as is, one past the end uses one
    // less, e.g. index 10 with length 10 gives b(9); index 0 with an empty K builds a
    // fallback.
    val animatedElevation = when {
        borderRadii < drawAreaCoordinates.a.a.K.length -> drawAreaCoordinates.b(borderRadii)
        borderRadii != 0 -> drawAreaCoordinates.b(borderRadii - 1)
        else -> {
            val cornerRadius = jr3.b(clipLeft.b, clipLeft.g, clipLeft.h)
            // Only the low 32 bits of jr3.b's Long result go into the fourth qu2 argument.
            qu2(0f, 0f, 1f, (cornerRadius and 0xFFFFFFFFL).toInt().toFloat())
        }
    }
    point.a(animatedElevation)
    return Unit
}

internal suspend fun SuspendTask2.runCase8(input: Any?): Any? {
    val root = input as sq2
    val accumulator = firstArg as yy1
    val pausable = secondArg as oy1
    val accessibilityState = thirdArg as vl0
    val recomposerHolderCtx = fourthArg as s71
    // Builds an l6 from the state, context and input root and passes it to z22.l0 with the
    // accumulator and pausable.
    val semanticsAccessor = l6(accessibilityState, recomposerHolderCtx, root, null, 24)
    z22.l0(
        accumulator,
        pausable,
        semanticsAccessor
    )
    return Unit
}

internal suspend fun SuspendTask2.runCase9(input: Any?): Any? {
    val saveableStateRegistry = firstArg as AccountSession
    // The whole sequence runs under the session mutex, so concurrent calls go one at a time.
    return saveableStateRegistry.mutex.withLock {
        // Uses the cached token first; otherwise reads the store under its lock, only while
        // the job is active, with read errors turned into null.
        val systemContentCoroutineOwner = saveableStateRegistry.cachedToken
            ?: synchronized(saveableStateRegistry.store) {
                if (saveableStateRegistry.job.isActive) {
                    runCatching {
                        saveableStateRegistry.store.read(saveableStateRegistry.context, saveableStateRegistry.account)
                    }.getOrNull()
                } else {
                    null
                }
            }
        val lifecycleOwner = saveableStateRegistry.credentials()
        // No token returns fallbackResult without a remote call; a token without credentials
        // gives false; otherwise the result is whether client.R completed without throwing.
        val remoteSucceeded = when {
            systemContentCoroutineOwner == null -> saveableStateRegistry.fallbackResult
            lifecycleOwner == null -> false
            else -> runCatching {
                saveableStateRegistry.client.R(lifecycleOwner, systemContentCoroutineOwner.value)
            }.isSuccess
        }
        // The stored token is only removed when it is still the one that was used above.
        val cleanup = runCatching {
            synchronized(saveableStateRegistry.store) {
                if (saveableStateRegistry.job.isActive && systemContentCoroutineOwner != null) {
                    if (saveableStateRegistry.store.read(saveableStateRegistry.context, saveableStateRegistry.account) ==
                        systemContentCoroutineOwner
                    ) {
                        saveableStateRegistry.store.delete(saveableStateRegistry.context, saveableStateRegistry.account)
                    }
                }
            }
        }
        // Cached profile, token and pending refresh are cleared whatever the outcome.
        saveableStateRegistry.cachedProfile = null
        saveableStateRegistry.cachedToken = null
        saveableStateRegistry.pendingRefresh = null
        // True only when the remote step succeeded and cleanup did not throw; with no token,
        // cleanup does nothing and the result is fallbackResult.
        remoteSucceeded && cleanup.isSuccess
    }
}

internal suspend fun SuspendTask2.runCase10(input: Any?): Any? {
    val socketPoolRoute = firstArg as URI
    val pooledSocket = secondArg as ConnectOptions
    val poolReference = thirdArg as ConnectProgress
    val retiredFlag = fourthArg as AtomicBoolean
    val socketCoroutineOwner = input as CoroutineScope
    // Suspends until the dispatched task resumes the continuation; the socket bypasses any
    // configured proxy.
    return suspendCancellableCoroutine { continuation ->
        val deferredComplete = Socket(Proxy.NO_PROXY)
        // The cancel handler is registered before the connect is dispatched, so a cancellation
        // at any point during the connect reaches it along with the socket.
        continuation.invokeOnCancellation(SocketCancelHandler(socketCoroutineOwner, deferredComplete))
        // Runs SocketConnectTask on an IO thread rather than the caller's thread, giving it
        // the continuation to resume.
        Dispatchers.IO.dispatch(
            EmptyCoroutineContext,
            SocketConnectTask(socketCoroutineOwner, continuation, deferredComplete, socketPoolRoute, pooledSocket, poolReference, retiredFlag)
        )
    }
}

internal suspend fun SuspendTask2.runCase12(input: Any?): Any? {
    val debugInput = firstArg as RemoteSource
    val packageName = input as ResultScope
    val serviceId = secondArg as FetchRequest
    val socketOwner = debugInput.service
    // The fetched value must be a FetchResponse or the cast throws ClassCastException;
    // emitResult's return value becomes this routine's result.
    val socket = socketOwner.fetch(serviceId)
    val resultWriter = socket as FetchResponse
    return debugInput.emitResult(packageName, resultWriter)
}

internal suspend fun SuspendTask2.runCase13(input: Any?): Any? {
    val recomposerAccessed = firstArg as ku2
    val accessToken = (input as CoroutineScope).coroutineContext.job
    // Under lock b, a stored error d is rethrown, a state at or below ShuttingDown refuses to
    // start, and a non-null c means another run holds it; otherwise c is claimed with the
    // calling scope's Job.
    synchronized(recomposerAccessed.b) {
        val error = recomposerAccessed.d
        if (error != null) throw error
        if ((recomposerAccessed.t.value as hu2) <= hu2.ShuttingDown) {
            throw IllegalStateException("Recomposer shut down")
        }
        if (recomposerAccessed.c != null) throw IllegalStateException("Recomposer already running")
        recomposerAccessed.c = accessToken
        recomposerAccessed.w()
    }
    val applyObserver = ApplyObserver(20, recomposerAccessed)
    // applyObserver is added to gg3.h under the gg3.c lock after gg3.b(gg3.a) runs; nc wraps
    // it as observerHandle, whose d is called in finally.
    gg3.b(gg3.a)
    synchronized(gg3.c) {
        gg3.h = gg3.h + applyObserver
    }
    val observerHandle = nc(3, applyObserver)
    val runningInfo = recomposerAccessed.x
    var running: sl2
    var updated: sl2
    // Adds this recomposer's info to the shared running set, retrying when another writer got there first.
    do {
        running = ku2.y.value as sl2
        val end = jj1.h0
        val links = running.L
        // Already present leaves updated identical to running, which ends the loop without a
        // compareAndSet.
        updated = if (links.containsKey(runningInfo)) {
            running
        } else if (running.isEmpty()) {
            sl2(runningInfo, runningInfo, links.c(runningInfo, xz1(end, end)))
        } else {
            val last = running.K
            val lastLink = links[last]!! as xz1
            sl2(
                running.J,
                runningInfo,
                links.c(last, xz1(lastLink.a, runningInfo)).c(runningInfo, xz1(last, end))
            )
        }
    } while (running !== updated && !ku2.y.compareAndSet(running, updated))
    try {
        val snapshotControl = firstArg as ku2
        // z is called under lock b, and t is called on the returned items only after the lock
        // is released.
        synchronized(snapshotControl.b) {
            snapshotControl.z()
        }.forEach {
            (it as qf0).t()
        }
        // Suspends in a child scope running cr1 with the ju2 and i82 slots until that work
        // ends.
        coroutineScope(
            cr1(
                secondArg as ju2,
                thirdArg as i82,
                null,
                5
            )
        )
    } finally {
        observerHandle.d()
        synchronized(recomposerAccessed.b) {
            // c is cleared only if it still holds this run's Job, so a later run that claimed
            // it is not undone.
            if (recomposerAccessed.c === accessToken) {
                recomposerAccessed.c = null
            }
            recomposerAccessed.w()
        }
        // gz1.V receives the same x info that was added to the shared set above.
        gz1.V(recomposerAccessed.x)
    }
    return Unit
}

internal suspend fun SuspendTask2.runCase14(input: Any?): Any? {
    val closedWithResult = input as CoroutineScope
    val aliveFlag = firstArg as do2
    @Suppress("UNCHECKED_CAST")
    val pausableComposition = sm3(
        closedWithResult,
        secondArg as (Any?, Any?, Any?) -> Any?,
        thirdArg as (Any?) -> Any?,
        fourthArg as pp2,
        null
    )
    // The sm3 built from the scope, the two function slots and the pp2 slot is passed with the
    // do2 to cz3.k.
    cz3.k(
        aliveFlag,
        pausableComposition
    )
    return Unit
}

internal suspend fun SuspendTask2.runCase15(input: Any?): Any? {
    val notifyResponseEnvelope = input as CallUpdate
    val callback = firstArg as CallAttempt
    val coordinator = secondArg as CallCoordinator
    val options = thirdArg as CallOptions
    val callTag = fourthArg as String
    val previous = callback.previous
    // A resumable previous call is resumed through sessionHandler; otherwise any previous call
    // is closed before starter begins a new one.
    if (previous != null && previous.resumable) {
        // checkNotNull throws IllegalStateException if sessionHandler or starter is not set.
        checkNotNull(coordinator.sessionHandler).resume(callback, options, callTag)
    } else {
        if (previous != null) {
            checkNotNull(coordinator.sessionHandler).close(callback)
        }
        checkNotNull(coordinator.starter)(callback, options, callTag)
    }
    // The result comes from the input update, and report gets null as its first argument.
    val callResult = notifyResponseEnvelope.result
    return coordinator.report(null, callResult)
}
