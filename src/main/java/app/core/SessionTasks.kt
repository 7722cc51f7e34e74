/*
 * The two jobs that TaskCoroutine stage 0 launches for a compute session (nothing builds that
 * stage yet): CoroutineTask2 kind 9 lets the session's state follow the controller under its
 * config, ScopedTask kind 15 runs the screen's callback in the launched scope. SessionState and
 * SessionConfig have no implementation yet. CoroutineTask2 kind 11 is a blocking channel send.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

/** A compute session's state as it follows its controller. */
interface SessionState {
    suspend fun follow(controller: SessionController, config: SessionConfig)
}

/** The settings a compute session runs with (SessionRegistry's services take one too). */
interface SessionConfig

/**
 * Kind 9 lets the session's state follow the controller under its config; kind 11 is
 * trySendBlocking's block (ComposeContentFunction 15): it sends the element on the channel and
 * answers a ChannelResult whose value is Unit, or a ChannelFailure when the send failed.
 */
class CoroutineTask2 private constructor(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    constructor(controller: SessionController, state: SessionState, config: SessionConfig, completion: Continuation<*>?, kind: Int) :
        this(controller, state, config, kind)

    constructor(channel: SendChannel<*>, element: Any?, completion: Continuation<*>?, kind: Int) :
        this(channel as Any?, element, null as Any?, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        11 -> {
            val sent = runCatching { (first as SendChannel<Any?>).send(second) }
            ChannelResult(if (sent.isSuccess) Unit else ChannelFailure(sent.exceptionOrNull()))
        }
        else -> (second as SessionState).follow(first as SessionController, third as SessionConfig)
    }
}

class ScopedTask(
    @Suppress("UNUSED_PARAMETER") controller: SessionController,
    private val task: ActionTask2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        task.invoke()
    }
}
