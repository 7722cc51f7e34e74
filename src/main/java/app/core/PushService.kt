/*
 * What a ShutdownCoroutine shuts down: the push service's registrar, its call, player, recorder,
 * camera, renderer and chat session, its connection and jobs, its notifier and status, and the
 * clear step it runs on its dispatcher (ServiceTask: 0 wipes the account's state, 1 and 2 flush
 * the preferences).
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

interface PushService {
    val clientSettings: Registrar?
    val statusSignal: Signal
    val activeCall: MutableStateFlow<Releasable?>
    val callInfo: MutableStateFlow<Any?>
    var pollJob: Job?
    val player: MutableStateFlow<Releasable?>
    val connection: MutableStateFlow<Connection?>
    val recorder: MutableStateFlow<Recorder?>
    val camera: MutableStateFlow<AutoCloseable?>
    val renderer: MutableStateFlow<Releasable?>
    val chatSession: MutableStateFlow<ChatChannel?>
    val uploader: MutableStateFlow<Job?>
    var syncJob: Job?
    val dispatcher: CoroutineContext
    val notifier: Notice

    fun detach()

    fun updateStatus(status: Any?)

    suspend fun clearState(mode: Int)

    /** Registers the push token with the active api. */
    interface Registrar {
        var job: Job?
        var activeApi: Any?
        var pending: Any?
        var registering: Boolean

        fun shutdown()

        fun notifyChanged()
    }

    interface Signal {
        fun post(value: Any?)
    }

    interface Releasable {
        fun release()
    }

    interface Recorder {
        fun stop()
    }

    interface Connection {
        val channel: Channel
        val scope: CoroutineScope

        fun disconnect()
    }

    interface Channel {
        val scope: CoroutineScope

        fun close()
    }

    interface ChatChannel {
        val state: MutableStateFlow<Any?>

        fun close()
    }

    /** The service's notification: what it shows now, redrawn by update. */
    interface Notice {
        var current: Any?

        fun update()
    }
}

/** The state a closed chat session is left in. */
class ClosedState

/** Runs the service's clear step mode on the scope it is given. */
class ServiceTask(
    private val service: PushService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = service.clearState(mode)
}
