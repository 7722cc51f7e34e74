/*
 * Lock held as a token on an event flow. Acquiring emits a new EmptyCallback, and releasing emits
 * the same token wrapped in HostWrapper. Main-phase UI events drive both, and cancel or close
 * force a release.
 */
package app.core

import kotlinx.coroutines.launch

class ChannelMutex : MutexBase(), MutexListener {
    lateinit var channel: EventFlowHolder
    var ticket: EmptyCallback? = null

    override fun onCancel(): Unit = releaseNow()

    override fun onClose(): Unit = releaseNow()

    suspend fun acquire() {
        // A second acquire while holding does nothing, so each hold emits one token.
        if (ticket == null) {
            val newTicket = EmptyCallback()
            channel.emit(newTicket)
            // The ticket is set only after emit returns, so a call cancelled during emit leaves it
            // null.
            ticket = newTicket
        }
    }

    suspend fun release() {
        val current = ticket ?: return
        val wrapper = HostWrapper(current)
        channel.emit(wrapper)
        ticket = null
    }

    fun releaseNow() {
        // onCancel and onClose use this path, which does not suspend. The ticket is cleared
        // whatever tryEmit does.
        val current = ticket ?: return
        val wrapper = HostWrapper(current)
        channel.tryEmit(wrapper)
        ticket = null
    }

    override fun dispatch(event: UiEvent, phase: LoadPhase, size: Long) {
        if (phase == LoadPhase.Main) {
            // event type 4 takes the ticket, event type 5 gives it back
            when (event.type) {
                4 -> coroutineScope.launch { acquire() }
                5 -> coroutineScope.launch { release() }
                else -> Unit
            }
        }
    }
}
