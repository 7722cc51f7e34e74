/*
 * Connects the chat session, push registration and Compose state. invokeStatus submits the two
 * strings through the session, optionally with a handler built from the uri, and publishes the
 * outcome into the three MutableState cells. invokeRequire runs one block at a time through the
 * host's mutex, tagged by a holder for the calling job. invokeRegistration turns the Firebase
 * token callback into a suspension, registers the token on the IO dispatcher, and writes the
 * registration to preferences only if the same api is still active afterwards.
 */
package app.core

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class RegistrationCoroutine(
    private val uri: Uri?,
    private val repository: CommandManager?,
    private val arg: String,
    private val arg2: String,
    private val context: Context,
    private val statusLive: MutableState<Boolean>,
    private val messageLive: MutableState<String>,
    private val tokenLive: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    /** As RelayTask launches it: the save of a deliverable to the picked document, its continuation last. */
    constructor(
        uri: Uri?, repository: CommandManager?, arg: String, arg2: String, context: Context,
        statusLive: MutableState<Boolean>, messageLive: MutableState<String>, tokenLive: MutableState<String>,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(uri, repository, arg, arg2, context, statusLive, messageLive, tokenLive)

    override suspend fun invoke(scope: CoroutineScope) = invokeStatus()

    suspend fun invokeStatus() {
        // A handler is built only when a uri was given; otherwise submit receives null.
        val handler = if (uri != null)
            ActionHandler2(18, context, uri)
        else
            null

        val result = repository!!.resolveStatus(arg, arg2, handler)
        // Status becomes true only for a FAILED result, and any other result clears it; message
        // and token are reset on every call either way.
        statusLive.value = result == FetchOutcome.FAILED
        messageLive.value = ""
        tokenLive.value = ""
    }

    // Installs a holder for the current job, then runs the block under the host's mutex;
    // the holder is cleared from the host once the block has finished.
    suspend fun invokeRequire(
        priority: HolderPriority,
        host: PriorityMutex,
        block: suspend BlockReceiver.() -> Any?,
        receiver: BlockReceiver
    ): Any? = coroutineScope {
        // The holder carries this scope's own Job, which coroutineScope always provides, so it
        // identifies this call.
        val holder = PriorityHolder(priority, coroutineContext[Job]!!)
        host.install(holder)
        host.mutex.withLock {
            try {
                receiver.block()
            } finally {
                // compareAndSet clears the slot only while it still holds this call's holder, so a
                // holder installed later by another call is left in place.
                host.current.compareAndSet(holder, null)
            }
        }
    }

    // Fetches the FCM token, registers it and stores the registration if the api is still the active one.
    suspend fun invokeRegistration(th: ClientSettings, kh: SocialApi, s: String, messaging: FirebaseMessaging) {
        try {
            // A failed task resumes with null rather than throwing, so a missing token simply
            // skips registration.
            val token: String? = suspendCancellableCoroutine { cont ->
                messaging.token.addOnCompleteListener { task ->
                    cont.resume(if (task.isSuccessful) task.result as String? else null)
                }
            }
            if (token != null && th.activeApi == kh && kh.session.isActive() && th.pushToggle.isEnabled()) {
                th.registering = true

                try {
                    withContext(Dispatchers.IO, DevicePushRegistrar(kh, token, null, 1))

                    // This is checked again after the IO call because the active api or its
                    // session may have changed while suspended; ShutdownCoroutine sets activeApi
                    // to null, for example.
                    if (th.activeApi == kh && kh.session.isActive()) {
                        th.prefs.edit().putString("registration", s).apply()
                        th.registered = true
                        th.registering = false
                        // The toggle is read again because it may have been switched off during
                        // registration, in which case push is disabled instead.
                        if (th.pushToggle.isEnabled())
                            messaging.isAutoInitEnabled = true
                        else
                            th.applyPushEnabled(false)
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so it still propagates, and every other exception
                    // is silently dropped.
                    throw e
                } catch (_: Exception) {
                } finally {
                    th.registering = false
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
        }
    }
}
