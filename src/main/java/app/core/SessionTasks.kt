/*
 * The two jobs that TaskCoroutine stage 0 launches for a compute session (nothing builds that
 * stage yet): CoroutineTask2 kind 9 lets the session's state follow the controller under its
 * config, ScopedTask kind 15 runs the screen's callback in the launched scope. SessionState and
 * SessionConfig have no implementation yet.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A compute session's state as it follows its controller. */
interface SessionState {
    suspend fun follow(controller: SessionController, config: SessionConfig)
}

/** The settings a compute session runs with (SessionRegistry's services take one too). */
interface SessionConfig

class CoroutineTask2(
    private val controller: SessionController,
    private val state: SessionState,
    private val config: SessionConfig,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = state.follow(controller, config)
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
