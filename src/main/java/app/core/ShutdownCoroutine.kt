/*
 * Shuts down parts of the push service in one of four modes selected by kind. Mode 0 only shuts
 * down the client settings. Mode 1 releases everything the service holds and resets its observable
 * state. Mode 2 clears the status and then runs ServiceTask mode 1, and any other kind runs
 * ServiceTask mode 2. invokeSuspend ignores its input and always returns Unit.
 */
package app.core

import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class ShutdownCoroutine(
    private val service: PushService,
    private val kind: Int
) {
    /**
     * Builds a fresh instance with the same service and runs it, mapping any kind above 2 to 3.
     * For example, kind 7 becomes 3 and runs ServiceTask mode 2.
     */
    suspend fun transform(): Any? {
        return when (kind) {
            0 -> {
                ShutdownCoroutine(service, 0).invokeSuspend(Unit)
            }
            1 -> {
                ShutdownCoroutine(service, 1).invokeSuspend(Unit)
            }
            2 -> {
                ShutdownCoroutine(service, 2).invokeSuspend(Unit)
            }
            else -> {
                ShutdownCoroutine(service, 3).invokeSuspend(Unit)
            }
        }
    }

    suspend fun invokeSuspend(input: Any?): Any? {
        when (kind) {
            0 -> {
                service.clientSettings?.shutdown()
            }
            1 -> {
                // Releases every component the service holds, one after another.
                service.statusSignal.post(null)
                val settings = service.clientSettings
                if (settings != null) {
                    // Clearing activeApi makes an in-flight invokeRegistration for these settings
                    // fail its active-api check and skip storing.
                    settings.job?.cancel()
                    settings.job = null
                    settings.activeApi = null
                    settings.pending = null
                    settings.registering = false
                    // Called once, after all five fields have been reset.
                    settings.notifyChanged()
                }
                service.activeCall.value?.release()
                service.activeCall.value = null
                service.callInfo.value = null
                service.pollJob?.cancel()
                service.pollJob = null
                service.player.value?.release()
                service.player.value = null
                val connection = service.connection.value
                if (connection != null) {
                    // The connection is disconnected first, then its channel is closed and the
                    // channel's scope and the connection's scope are cancelled.
                    connection.disconnect()
                    val channel = connection.channel
                    channel.close()
                    channel.scope.cancel(null)
                    connection.scope.cancel(null)
                }
                service.connection.value = null
                service.detach()
                // The field is cleared before stop runs, so observers never see a recorder that is
                // being stopped.
                val recorder = service.recorder.value
                service.recorder.value = null
                recorder?.stop()
                service.camera.value?.close()
                service.camera.value = null
                service.renderer.value?.release()
                service.renderer.value = null
                val session = service.chatSession.value
                if (session != null) {
                    session.close()
                    // The state is set to ClosedState after close, before the reference is
                    // dropped.
                    session.state.value = ClosedState()
                }
                service.chatSession.value = null
                service.uploader.value?.cancel()
                service.uploader.value = null
                service.syncJob?.cancel()
                service.syncJob = null
                // Suspends until ServiceTask mode 0 finishes on the service dispatcher; only then
                // are the notifier and status cleared.
                withContext(service.dispatcher, ServiceTask(service, null, 0))
                service.notifier.current = null
                service.notifier.update()
                service.updateStatus(null)
            }
            2 -> {
                // Unlike mode 1, this mode clears the status first and runs its task afterwards.
                service.updateStatus(null)
                withContext(service.dispatcher, ServiceTask(service, null, 1))
            }
            else -> {
                withContext(service.dispatcher, ServiceTask(service, null, 2))
            }
        }
        return Unit
    }
}
