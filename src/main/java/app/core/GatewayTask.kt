/*
 * The gateway's work launched on its scope: kind 1, run when an account opens, connects to the
 * gateway address stored for that account, if it has one and a token for it.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class GatewayTask(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val gateway: ChatSessionManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> gateway.restore()
        }
    }
}
