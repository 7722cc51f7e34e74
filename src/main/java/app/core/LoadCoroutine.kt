/*
 * Suspend function object that runs one keyed session task, chosen by mode.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class LoadCoroutine(
    private val source: SessionManager,
    private val key: String,
    private val mode: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Mode 0 revokes the key's device, and every other mode builds an AssistantService from
        // the session's current snapshot.
        return when (mode) {
            0 -> deviceRegistry.revokeDevice(source, key)
            else -> runWithAssistant(key, AssistantService(source.config.service, source.snapshot(), source.requestFactory))
        }
    }
}
