/*
 * Runs one of sixteen unrelated suspend routines chosen by an integer case id. Each routine reads
 * its inputs from up to five untyped argument slots plus the value passed to run. Callers build an
 * instance through create, which fills the slots in order, and then call run, which dispatches on
 * the id. Any id outside 0 to 14 falls to the last routine. The routines attach picked files to a
 * chat session, apply avatar edit results, run journaled remote commands with reusable ids, clear
 * a stored account token, connect a socket, load content, start or resume calls, and wire together
 * helper objects. Each routine casts its slots to the types it expects, so a slot holding the
 * wrong type fails with ClassCastException only when run executes.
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
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The five argument slots are public mutable JVM fields, so they can be replaced between
 * construction and run; caseId is fixed once created. Java callers build it with the slots they
 * use, the caller's continuation (null) and the id, and launch it as a coroutine block.
 */
internal class SuspendTask2 private constructor(
    private val caseId: Int,
    @JvmField var firstArg: Any?,
    @JvmField var secondArg: Any?,
    @JvmField var thirdArg: Any?,
    @JvmField var fourthArg: Any?,
    @JvmField var fifthArg: Any?
) : Function2<Any?, Continuation<Any?>, Any?> {
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, completion: Continuation<*>?, caseId: Int) :
        this(caseId, first, second, third, fourth, fifth)

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation<*>?, caseId: Int) :
        this(caseId, first, second, third, fourth, null)

    override fun invoke(input: Any?, continuation: Continuation<Any?>): Any? =
        suspend { run(input) }.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * Dispatches purely on caseId; input is the per-call value, which some routines treat as a
     * coroutine scope or update object and others ignore. The routines that nothing creates stand
     * in SuspendTask2Rest.kt.
     */
    suspend fun run(input: Any?): Any? = when (caseId) {
        0 -> runCase0(input)
        1 -> runCase1(input)
        2 -> runCase2(input)
        3 -> runCase3(input)
        4 -> runCase4(input)
        5 -> runCase5(input)
        6 -> runCase6(input)
        7 -> runCase7(input)
        8 -> runCase8(input)
        9 -> runCase9(input)
        10 -> runCase10(input)
        11 -> runCase11(input)
        12 -> runCase12(input)
        13 -> runCase13(input)
        14 -> runCase14(input)
        else -> runCase15(input)
    }

    private suspend fun runCase1(input: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val uriItems = firstArg as List<Uri>
        val context = secondArg as Context
        @Suppress("UNCHECKED_CAST")
        val sessionState = thirdArg as MutableState<ChatSession?>
        @Suppress("UNCHECKED_CAST")
        val errorState = fourthArg as MutableState<Int?>
        // Only the first five URIs are read, matching the five-attachment cap below; extra picks
        // are dropped silently.
        val selectedUris = uriItems.take(5)
        val selectedUriIterator = selectedUris.iterator()
        while (selectedUriIterator.hasNext()) {
            val attachmentUri = selectedUriIterator.next()
            // Files are read on the IO dispatcher one after another, so the session is checked
            // afresh after every read and may have closed meanwhile.
            val pickedAttachment = withContext(Dispatchers.IO) { AppHelpers.readAttachment(context, attachmentUri) }
            when (pickedAttachment) {
                is Success -> {
                    // The session is read again for each attachment; if it is null the attachment
                    // is discarded.
                    val session = sessionState.value
                    if (session != null) {
                        val attachment = pickedAttachment.attachment
                        // Locks on the session object so the read, check and write of its state is
                        // not interleaved with other writers that lock the same object.
                        synchronized(session) {
                            val state = session.state.value
                            // A closed or busy session and a full attachment list are left unchanged.
                            if (!session.closed && !state.isBusy() && state.attachments.size < 5) {
                                // Any attachment with the same id is removed before appending, so
                                // a re-picked file moves to the end rather than duplicating; with
                                // four attachments including one of this id, the result still has
                                // four. A full list of five is never replaced, even for a matching
                                // id.
                                session.state.value = ChatMessage.copy(
                                    state, null, null, null, null, null, false, null, false,
                                    state.attachments.filter { (it as ApprovalRule).id != attachment.id } + attachment,
                                    false, null, null, null, null, 32253
                                )
                            }
                        }
                    }
                }
                // Read failures set a message resource on errorState and the loop carries on with
                // the remaining URIs; a later failure overwrites an earlier one.
                is ErrorResult -> errorState.value = if (pickedAttachment.kind == AttachmentError.ATTACHMENT_TOO_LARGE) {
                    R.string.ai_attachment_too_large
                } else {
                    R.string.ai_attachment_unreadable
                }
            }
        }
        return Unit
    }

    private suspend fun runCase2(input: Any?): Any? {
        val avatarController = firstArg as TileStore
        val profileEdition = secondArg as AvatarApi
        val job = thirdArg as GenerationMode
        @Suppress("UNCHECKED_CAST")
        val repository = fourthArg as suspend (AvatarApi) -> AvatarState
        val current = fifthArg as AvatarState
        val result: Result<AvatarState> = try {
            // The edit runs in the controller's work context; cancellation is rethrown so it is
            // not shown as a failure, while other exceptions become a failed Result.
            Result.success(withContext(avatarController.dispatcher) { repository(profileEdition) })
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Result.failure(error)
        }
        // The outcome is applied only if this edition is still the active one and its job is live;
        // results of a superseded or cancelled edition are dropped.
        if (avatarController.api === profileEdition && currentCoroutineContext().isActive) {
            val error = result.exceptionOrNull()
            avatarController.state.value = if (error != null) {
                val failureReason = (error as? ApiException)?.kind
                // A CHANGED failure on any action other than READ schedules a reload after the
                // state is written.
                if (failureReason == ErrorKind.CHANGED && job != GenerationMode.READ) {
                    avatarController.refreshPending = true
                }
                // Known failure reasons win over the action; otherwise the action picks the
                // message, e.g. a generic error during PHOTO shows avatar_photo_invalid.
                val resId = when {
                    failureReason == ErrorKind.CHANGED -> R.string.avatar_changed
                    failureReason == ErrorKind.BALANCE -> R.string.avatar_balance
                    failureReason == ErrorKind.QUOTE -> R.string.avatar_quote_failed
                    failureReason == ErrorKind.RATE_LIMITED -> R.string.account_error_rate_limited
                    job == GenerationMode.GENERATE -> R.string.avatar_unknown
                    job == GenerationMode.QUOTE -> R.string.avatar_quote_failed
                    job == GenerationMode.PHOTO -> R.string.avatar_photo_invalid
                    job == GenerationMode.SAVE || job == GenerationMode.RESET -> R.string.avatar_save_failed
                    else -> R.string.people_read_failed
                }
                // Any failure clears the pending avatar; network use stays allowed only if it was
                // allowed before and the failure was neither CHANGED nor during READ.
                AvatarState.copy(
                    current, null, null,
                    current.customizable &&
                        failureReason != ErrorKind.CHANGED &&
                        job != GenerationMode.READ,
                    null, null, resId, null, null, 211
                )
            } else {
                result.getOrThrow()
            }
            // Called after GENERATE whether it succeeded or failed.
            if (job == GenerationMode.GENERATE) {
                avatarController.reference.invoke()
            }
            // The flag may also have been set by an earlier run; it is reset before reload is
            // called.
            if (avatarController.refreshPending) {
                avatarController.refreshPending = false
                avatarController.refresh()
            }
        }
        return Unit
    }

    private suspend fun runCase11(input: Any?): Any? {
        val debugState = firstArg as InboxRepository
        @Suppress("UNCHECKED_CAST")
        val isPlayingText = fifthArg as MutableState<Boolean>
        try {
            val frameTimeNanos = secondArg as Flow3
            val requestFrame: Result<Any?> = try {
                // Loads on the IO dispatcher; cancellation propagates, other exceptions become a
                // failed Result.
                Result.success(withContext(Dispatchers.IO) { debugState.load(frameTimeNanos) })
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                Result.failure(error)
            }
            // Results are written only while the loader's job is active; on failure the error flag
            // becomes true and the result state null.
            if (currentCoroutineContext().isActive) {
                @Suppress("UNCHECKED_CAST")
                (thirdArg as MutableState<Boolean>).value = requestFrame.isFailure
                @Suppress("UNCHECKED_CAST")
                (fourthArg as MutableState<Any?>).value = requestFrame.getOrNull()
            }
        } finally {
            // The fifth-slot flag is reset in finally, so it goes false after success, failure,
            // cancellation or a skipped write.
            isPlayingText.value = false
        }
        return Unit
    }

    companion object {
        /**
         * Arguments fill the slots in order; missing ones become null and any past the fifth are
         * ignored.
         */
        @JvmStatic fun create(caseId: Int, vararg args: Any?) = SuspendTask2(caseId, args.getOrNull(0), args.getOrNull(1), args.getOrNull(2), args.getOrNull(3), args.getOrNull(4))
    }
}
