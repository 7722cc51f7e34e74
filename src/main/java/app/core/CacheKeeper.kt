/*
 * The signed-in account's calls with its friends, made through the account's social API
 * (apiClient). It works while its gate lets it and until stop closes it; OpenSessionJob stops the
 * previous account's keeper before it builds the next one.
 */
package app.core

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CacheKeeper(
    @JvmField val apiClient: SocialApi,
    @JvmField val scope: CoroutineScope,
    @JvmField val dispatcher: CoroutineDispatcher,
    private val gate: EnabledGate,
) {
    @Volatile @JvmField var closed = false

    fun isEnabled(): Boolean = !closed && gate()

    @Synchronized
    fun stop() {
        closed = true
    }

    companion object {
        /**
         * Ends the call [callId] (the call panel's hang-up): marks it [ended] at once, then, while the
         * keeper works, declines it or hangs it up on the server; a failed request leaves the
         * server to end it.
         */
        @JvmStatic
        fun endCall(keeper: CacheKeeper, callId: String, ended: MutableState, decline: Boolean) {
            ended.setValue(true)
            if (!keeper.isEnabled()) return
            keeper.scope.launch(keeper.dispatcher) {
                try {
                    keeper.apiClient.respondToCall(callId, if (decline) "decline" else "hangup")
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                }
            }
        }
    }
}
